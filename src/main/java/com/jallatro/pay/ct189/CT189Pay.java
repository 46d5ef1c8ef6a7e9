/*
 * Runs a purchase through the EgamePay SDK and reports each outcome both to the caller's
 * PayCallback and, as a signed HTTP request, to a configured notify URL. pay looks up a product
 * code, stores an order id in the shared orderid field and starts the SDK purchase with an
 * IEgamePayListener. That listener's callbacks read orderid, rmb and xo from the instance when
 * they fire, so a later pay call replaces what an earlier, unfinished one reports.
 */
package com.jallatro.pay.ct189;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CT189Pay extends APay {
	
	private static final String TAG = "XOPayment:CT189Pay";
	
	String orderid;
	
	public CT189Pay(Activity context,Payment payment) {
		super(context,payment);
		init();
	}
	
	public void init() {
		EgamePay.init(context);
		PayLog.Log(TAG, "init...");
	}

	@Override
	public void pay(int payNumber,int rmb,String codeType,String xo,String appid, PayCallback payCallback) {
		super.pay(payNumber,rmb,codeType,xo,appid, payCallback);
		PayLog.Log(TAG, "pay：rmb=" + rmb + ",xo=" + xo + ",codeType=" + codeType);
		String payCode = paymentInstance.config.getCT189ProductCode(rmb, codeType);
		// The order id is built before the null check, so orderid changes even when no purchase
		// starts.
		orderid = getOrderId(xo);
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", payCode);
		
		// A missing product code reports result 2 with no SDK call and no notify request.
		if(payCode == null) {
			payCallback.payResult(payNumber,2 ,"计费代码获取失败！");
		}else{
			EgamePay.pay(context, payParams, new IEgamePayListener(payNumber,payCallback));
		}
	}
	
	/**
	 * 生成订单ID：xo + "_" + 时间戳，截取为24位
	 * @param lOrderId
	 * @return
	 */
	private String getOrderId(String lOrderId){
		Format format = new SimpleDateFormat("yyyyMMddHHmmss");   
		return PubUtils.strLen2(lOrderId + "_" + format.format(new Date()), 24);
	}
	
   public void Send(final String orderid,final String code,final int status,final String money,final String imei,final String memo,
		final	String userid,final String appid,final String toicp ){
		// Only code and memo are URL-encoded; the other values are appended as given.
		final StringBuffer sb= new StringBuffer(paymentInstance.config.getCT189PayClientNotifyUrl());
		sb.append("?amount="+money);
		sb.append("&code="+PubUtils.urlEncodeUTF(code));
		sb.append("&status="+status);
		sb.append("&orderid="+orderid);
		sb.append("&userid="+userid);
		sb.append("&appid="+appid);
		sb.append("&imei="+imei);
		sb.append("&toicp="+toicp);
		sb.append("&memo="+PubUtils.urlEncodeUTF(memo));
	    // The signature is the MD5 of money, status, orderid, userid and appid joined in that
	    // order with the app key, so the receiver must join them identically.
	    String key = PubUtils.MD5(money+status+orderid+userid+appid+paymentInstance.config.getCT189PayAppKey());
	    sb.append("&key="+key);
	    PayLog.Log(TAG,"Send:"+sb.toString());
	    // The request runs on a new thread so the SDK callback isn't blocked; the parsed reply
	    // isn't used here.
	    Runnable sendRunnable= new Runnable(){
	    	public void run(){
	    		 HttpConnect httpc = new HttpConnect(sb.toString());
	    	     String ret = httpc.Connect();
	    	     PubUtils.parseJson(ret);
	    	}
	    	
	    };
	    Thread t = new Thread(sendRunnable);
	    t.start();
    }
	
	class IEgamePayListener implements EgamePayListener{

		int payNumber;
		PayCallback payCallback;
		public  IEgamePayListener(int _payNumber,PayCallback _payCallback){
			payNumber = _payNumber;
			payCallback = _payCallback;
			
		}
		@Override
		public void payCancel(Map<String, String> params) {
			PayLog.Log(TAG, "IEgamePayListener payCancel:取消购买");
			payCallback.payResult(payNumber,1 ,"取消购买");
			// Notify status per outcome is -1 for cancel, -2 for failure and 2 for success;
			// userid, appid and toicp all carry xo.
			Send(orderid, "取消购买", -1, rmb+"", PubUtils.getImei(context), "", xo, xo, xo);
		}
	
		@Override
		public void payFailed(Map<String, String> params, int errorInt) {
			PayLog.Log(TAG, "IEgamePayListener payFailed:支付失败,code:" + errorInt);
			// The caller gets the SDK error number as the message text.
			payCallback.payResult(payNumber,2 , errorInt+"" );
			Send(orderid, "支付失败", -2, rmb+"", PubUtils.getImei(context), errorInt+"", xo, xo, xo);
		}
	
		@Override
		public void paySuccess(Map<String, String> params) {
			PayLog.Log(TAG, "IEgamePayListener paySuccess:购买成功");
			payCallback.payResult(payNumber,0,"购买成功");
			Send(orderid, "购买成功", 2, rmb+"", PubUtils.getImei(context), "", xo, xo, xo);
		}
	}	

}
