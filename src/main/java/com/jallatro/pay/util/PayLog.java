/*
 * Sends payment log lines to Android's info level under the caller's tag.
 */
package com.jallatro.pay.util;

public class PayLog {

	public static void Log(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
