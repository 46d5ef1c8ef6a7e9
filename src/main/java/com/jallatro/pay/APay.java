/*
 * Base for the payment channels: it keeps the activity and the owning Payment from construction,
 * and its pay only stores rmb and xo in the protected fields.
 */
package com.jallatro.pay;

import android.app.Activity;

public abstract class APay {

	protected Activity context;
	protected Payment paymentInstance;
	protected int rmb;
	protected String xo;

	public APay(Activity context, Payment payment) {
		this.context = context;
		paymentInstance = payment;
	}

	public void pay(int payNumber, int rmb, String codeType, String xo, String appid, PayCallback payCallback) {
		this.rmb = rmb;
		this.xo = xo;
	}
}
