/*
 * Sends SMS purchases through the SMSPurchase SDK and maps each billing result onto the caller's
 * PayCallback. init registers the app id and key, then initialises the SDK with an IAPListener;
 * pay looks up a product code and orders it with a per-order IAPPayListener. The SDK instance sits
 * in a static field, so every MmPay shares it and each init reassigns it.
 */
package com.jallatro.pay.mm;

import android.app.Activity;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MmPay extends APay {

	private static final String TAG = "XOPayment:MmPay";

	private OnSMSPurchaseListener mListener = null;
	IAPHandler iapHandler;
	public static SMSPurchase purchase = null;
	
	public MmPay(Activity context,Payment payment) {
		super(context,payment);
		init();
	}
	
	public void init() {
		PayLog.Log(TAG,"init...context:"+context);
		try {
			iapHandler = new IAPHandler(context);
			mListener = new IAPListener(context, iapHandler);
			purchase = SMSPurchase.getInstance();
			
			// Separate try blocks let smsInit still run if setAppInfo throws.
			try {
				//初始化计费参数(appid,appkey,appcategory)
				purchase.setAppInfo(paymentInstance.config.getMMAPPID(), paymentInstance.config.getMMAPPKEY(), 1);
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				//初始化purchase组件
				purchase.smsInit(context, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pay(int payNumber,int rmb,String codeType,String xo,String appid, PayCallback payCallback) {
		super.pay(payNumber,rmb,codeType,xo,appid, payCallback);
		// Any exception here, including from a null purchase after a failed init, is only printed,
		// and payCallback is not called.
		try {
			String payCode = paymentInstance.config.getMMProductCode(rmb, codeType);
			PayLog.Log(TAG, "pay：rmb=" + rmb + ",xo=" + xo + ",payCode=" + payCode + ",codeType=" + codeType);
			if(payCode == null) {
				payCallback.payResult(payNumber,2 ,"计费代码获取失败！");
			}else{
				purchase.smsOrder(context,payCode, new IAPPayListener(payNumber,payCallback),xo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	class IAPPayListener implements OnSMSPurchaseListener{
		
		int payNumber;
		PayCallback payCallback;
		
		public IAPPayListener(int _payNumber,PayCallback _payCallback){
			payNumber = _payNumber;
			payCallback = _payCallback;
		}
		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			PayLog.Log(TAG,"billing finish, status code = " + code);
			String result = "订购结果：订购成功";
			// 1001 maps to result 0 and 1201 to cancel result 1; any other code gives result 2
			// with the code in the message, while the SDK's reason text only goes to the log.
			if (code == 1001) {
				payCallback.payResult(payNumber,0 ,"" );
			}else if (code == 1201){
				result = "订购结果：取消";
				payCallback.payResult(payNumber,1 ,"取消" );
			} else {
				result = "订购结果：" + SMSPurchase.getReason(code);
				payCallback.payResult(payNumber,2 ,"ErrorCode:"+code);
			}
			PayLog.Log(TAG,"billing finish:" + result);
		}
		
		@Override
		public void onInitFinish(int arg0) {
			
		}
	}

}
