/*
 * Static helpers for the payment code: truncation, UTF-8 URL encoding, MD5 hex digests, the device
 * id and lenient JSON parsing.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;

public class PubUtils {

	public static String strLen2(String s, int n) {
		// Keeps at most n characters, so strLen2("abcdef", 4) gives "abcd"; a shorter string comes
		// back unchanged.
		return s.length() > n ? s.substring(0, n) : s;
	}

	public static String urlEncodeUTF(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	public static String MD5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the number non-negative, and %032x restores leading zeros, so the
			// result is always 32 lowercase hex digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			// Java platforms must provide MD5, so this only rewraps a checked exception.
			throw new IllegalStateException(e);
		}
	}

	public static String getImei(Context context) {
		return context.getSystemService(TelephonyManager.class).getDeviceId();
	}

	public static JSONObject parseJson(String reply) {
		try {
			return new JSONObject(reply);
		} catch (Exception e) {
			return null;
		}
	}
}
