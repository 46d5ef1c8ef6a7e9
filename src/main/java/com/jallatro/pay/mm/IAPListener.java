/*
 * Adapts MM SMS SDK callbacks. On init it posts the SDK's reason text to IAPHandler, so the
 * logging runs on the main thread. Billing results are dropped here.
 */
package com.jallatro.pay.mm;

import android.content.Context;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		// Message what 0 carries the reason string as obj, which IAPHandler logs.
		iapHandler.obtainMessage(0, SMSPurchase.getReason(code)).sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap result) {
	}
}
