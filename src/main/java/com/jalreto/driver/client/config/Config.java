package com.jalreto.driver.client.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 运行配置: 会话、设备信息和服务器地址
 */
public class Config {
	/** 会话 id, 空串表示未登录 */
	public static String SID = "";
	public static String UA = "";
	public static String IMEI = "";
	/** 客户端类型 */
	public static int C_S = 1;
	public static String C_V = "";
	public static int WORK_OP;
	public static int SCREEN_WIDTH;
	/** 渠道号 */
	public static String CH_ID = "000000";
	/** 服务器地址, 由系统属性 jalreto.server 设置, 默认本机 */
	public static String SERVER_URL = "http://localhost:8880/";

	public static void init(Context context) {
		SERVER_URL = System.getProperty("jalreto.server", SERVER_URL);
		IMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (IMEI == null) // 没有设备 id 的机器
			IMEI = "";
		UA = Build.MODEL + "/Android " + Build.VERSION.RELEASE;
		SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
		try {
			C_V = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
