/*
 * Picks one billing channel from the SIM operator code when it is constructed, then forwards every
 * pay call to that channel. The channel receives this Payment, whose public config it can read.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.jallatro.pay.ct189.CT189Pay;
import com.jallatro.pay.mm.MmPay;

import java.util.Arrays;

public class Payment {

	public PayConfig config = new PayConfig();
	private APay channel;

	public Payment(Activity context) {
		String operator = context.getSystemService(TelephonyManager.class).getSimOperator();
		// Operator 46003, 46005 or 46011 selects CT189Pay; any other operator value selects MmPay.
		if (Arrays.asList("46003", "46005", "46011").contains(operator))
			channel = new CT189Pay(context, this);
		else
			channel = new MmPay(context, this);
	}

	public void pay(int payNumber, int rmb, String codeType, String xo, String appid, PayCallback payCallback) {
		channel.pay(payNumber, rmb, codeType, xo, appid, payCallback);
	}
}
