package com.jalreto.driver.client.utils;

/**
 * 格式校验
 */
public class FormatUtil {
	/** 11 位手机号, 1 开头, 第二位 3-9 */
	public static boolean isMobileNO(String mobile) {
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}
}
