// Stand-in for China Telecom's Egame billing SDK (not rebuilt): charges nothing, answers every order unpaid.
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {

	public static final int PAID = 0, CANCELLED = 1;

	/** payFailed's code; only a test sets PAID or CANCELLED. */
	public static int answer = -100;

	public static void init(Context context) {
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		if (answer == PAID)
			listener.paySuccess(params);
		else if (answer == CANCELLED)
			listener.payCancel(params);
		else
			listener.payFailed(params, answer);
	}
}
