package com.jalreto.driver.client.utils;

/**
 * 推送用的工具
 */
public class ExampleUtil {
	/** 应用是否在前台 */
	public static boolean isForeground = false;

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
