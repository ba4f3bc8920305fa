package com.tencent.bugly.crashreport;

import android.content.Context;

/** Stand-in for Bugly crash reporting (the real client uploads to its vendor from every run): does nothing. */
public class CrashReport {
	public static void initCrashReport(Context context) {
	}
}
