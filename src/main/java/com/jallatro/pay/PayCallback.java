package com.jallatro.pay;

public interface PayCallback {

	/** result: 0 paid, 1 cancelled, 2 failed */
	void payResult(int payNumber, int result, String msg);
}
