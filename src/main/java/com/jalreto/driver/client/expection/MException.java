package com.jalreto.driver.client.expection;

/**
 * 应用异常的基类
 */
public class MException extends Exception {
	private static final long serialVersionUID = 1L;

	public MException(String msg) {
		super(msg);
	}

	public String getCauseMsg() {
		return getMessage();
	}

	public int getCauseCode() {
		return 0;
	}
}
