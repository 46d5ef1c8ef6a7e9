/*
 * Performs a blocking read of the URL and returns the body as UTF-8 text, or logs and returns null
 * when the URL is malformed or I/O fails.
 */
package com.jallatro.pay.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HttpConnect {

	private final String url;

	public HttpConnect(String url) {
		this.url = url;
	}

	public String Connect() {
		// Try-with-resources closes the stream on success and on failure.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		} catch (IOException e) {
			PayLog.Log("XOPayment:HttpConnect", "Connect failed:" + e);
			return null;
		}
	}
}
