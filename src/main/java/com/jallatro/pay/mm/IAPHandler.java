/*
 * A main-looper Handler that logs each message's object as the MM SDK init result, which
 * IAPListener posts here.
 */
package com.jallatro.pay.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jallatro.pay.util.PayLog;

public class IAPHandler extends Handler {

	public IAPHandler(Activity context) {
		super(context.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		PayLog.Log("XOPayment:IAPHandler", "init finish:" + msg.obj);
	}
}
