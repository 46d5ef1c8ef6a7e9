/*
 * Loads pay.properties, found beside this class, once at construction and answers every lookup
 * from it. Fixed keys give the MM app id and key and the CT189 app key and notify URL.
 * Product-code keys are built from the code type and the amount.
 */
package com.jallatro.pay;

import java.io.IOException;
import java.util.Properties;

public class PayConfig {

	private final Properties settings = new Properties();

	public PayConfig() {
		try {
			settings.load(PayConfig.class.getResourceAsStream("pay.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getMMAPPID() {
		return settings.getProperty("mm.appid");
	}

	public String getMMAPPKEY() {
		return settings.getProperty("mm.appkey");
	}

	public String getMMProductCode(int rmb, String codeType) {
		// For example, codeType "gold" with rmb 6 reads mm.code.gold.6, and a key that is not
		// present gives null.
		return settings.getProperty("mm.code." + codeType + "." + rmb);
	}

	public String getCT189ProductCode(int rmb, String codeType) {
		return settings.getProperty("ct189.code." + codeType + "." + rmb);
	}

	public String getCT189PayAppKey() {
		return settings.getProperty("ct189.appkey");
	}

	public String getCT189PayClientNotifyUrl() {
		return settings.getProperty("ct189.notifyurl");
	}
}
