// Stand-in for China Mobile's MM SMS billing SDK (not rebuilt): sends no SMS, answers every order unpaid.
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {

	/** Unpaid; only a test sets paid (1001) or cancelled (1201). */
	public static int answer = 1300;

	public static SMSPurchase getInstance() {
		return new SMSPurchase();
	}

	public void setAppInfo(String appid, String appkey, int appcategory) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener, String userData) {
		listener.onBillingFinish(answer, new HashMap());
	}

	public static String getReason(int code) {
		return "code " + code;
	}
}
