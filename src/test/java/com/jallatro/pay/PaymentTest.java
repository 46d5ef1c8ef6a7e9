/*
 * Runs Payment under Robolectric against the stub SDKs and records each callback as "payNumber
 * result msg". One test uses the default SIM, which routes to MM. The other sets a CT189 operator
 * code and also checks the server notice that the channel sends, including its MD5 signature.
 */
package com.jallatro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import com.jallatro.pay.util.PubUtils;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
	private final List<String> results = new ArrayList<>();
	/**
	 * Collects callbacks in call order, so the final assertEquals also checks their order.
	 */
	private final PayCallback callback = (payNumber, result, msg) -> results.add(payNumber + " " + result + " " + msg);

	@Test
	public void mmChannelAnswersEachBillingResult() {
		Payment payment = new Payment(activity);
		// The stub's default answer of 1300 is expected to come back as a failure (2) with message
		// ErrorCode:1300.
		payment.pay(1, 6, "gold", "xo1", "app", callback);
		// 1001 is expected to map to paid (0) with an empty message, and 1201 to cancelled (1).
		SMSPurchase.answer = 1001;
		payment.pay(2, 6, "gold", "xo2", "app", callback);
		SMSPurchase.answer = 1201;
		payment.pay(3, 1, "life", "xo3", "app", callback);
		// Gold at rmb 5 is expected to fail on the product-code lookup before any SDK answer is
		// used.
		payment.pay(4, 5, "gold", "xo4", "app", callback);
		assertEquals(List.of("1 2 ErrorCode:1300", "2 0 ", "3 1 取消", "4 2 计费代码获取失败！"), results);
	}

	@Test
	public void ct189ChannelAnswersAndNotifiesTheServer() throws Exception {
		// Operator 46003 makes the next Payment choose the CT189 channel.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("46003");
		Payment payment = new Payment(activity);
		URI url = URI.create(payment.config.getCT189PayClientNotifyUrl());
		LinkedBlockingQueue<String> notices = new LinkedBlockingQueue<>();
		// The server binds the host and port of the configured notify URL, so the channel's
		// notices reach it.
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			// Records only the query string, which assertNotice parses.
			notices.add(exchange.getRequestURI().getQuery());
		});
		server.start();
		payment.pay(1, 5, "gold", "xo1", "app", callback);
		// The rmb 5 call fails before any notice, so the first notice polled belongs to this rmb 6
		// order, which the stub fails with -100.
		payment.pay(2, 6, "gold", "order000002", "app", callback);
		// Expects status -2 for the failed order and 2 for the paid one below; poll gives null
		// after 9 seconds if no notice arrives.
		assertNotice(notices.poll(9, TimeUnit.SECONDS), "6", "-2");
		EgamePay.answer = EgamePay.PAID;
		payment.pay(3, 2, "gold", "order000003", "app", callback);
		assertNotice(notices.poll(9, TimeUnit.SECONDS), "2", "2");
		server.stop(0);
		assertEquals(List.of("1 2 计费代码获取失败！", "2 2 -100", "3 0 购买成功"), results);
	}

	private static void assertNotice(String notice, String amount, String status) {
		// The pattern requires an orderid of exactly 24 characters and captures orderid, userid,
		// appid and key.
		Matcher m = Pattern.compile("amount=" + amount + "&.*&status=" + status + "&orderid=(.{24})&userid=(.*)&appid=(.*)&imei.*&key=(.*)").matcher(notice);
		assertTrue(notice, m.matches());
		// The expected key is the MD5 of amount, status, orderid, userid, appid and the configured
		// app key, joined in that order.
		String signed = amount + status + m.group(1) + m.group(2) + m.group(3) + new PayConfig().getCT189PayAppKey();
		assertEquals(PubUtils.MD5(signed), m.group(4));
	}
}
