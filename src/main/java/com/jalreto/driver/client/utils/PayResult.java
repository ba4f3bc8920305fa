package com.jalreto.driver.client.utils;

/**
 * 支付宝的结果串: resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		int start = rawResult.indexOf("resultStatus={");
		if (start >= 0) {
			start += "resultStatus={".length();
			resultStatus = rawResult.substring(start, rawResult.indexOf("}", start));
		}
		start = rawResult.indexOf("result={");
		if (start >= 0) {
			start += "result={".length();
			result = rawResult.substring(start, rawResult.lastIndexOf("}"));
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
