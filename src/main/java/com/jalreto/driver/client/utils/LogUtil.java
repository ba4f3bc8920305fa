package com.jalreto.driver.client.utils;

import android.util.Log;

/**
 * 应用日志
 */
public class LogUtil {
	private static final String TAG = "jalreto";
	private static LogUtil logger;

	public static void initAppLogger() {
		logger = new LogUtil();
	}

	public static LogUtil HLog() {
		if (logger == null)
			initAppLogger();
		return logger;
	}

	public void d(String msg) {
		Log.d(TAG, msg);
	}

	public void w(Object msg) {
		Log.w(TAG, String.valueOf(msg));
	}
}
