package com.jalreto.driver.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 即时通讯的本地缓存: 用户名和头像路径
 */
public class SharePreferenceManager {
	private static SharedPreferences sp;

	public static void init(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static void setCachedUsername(String username) {
		sp.edit().putString("cached_username", username).commit();
	}

	public static void setCachedAvatarPath(String path) {
		sp.edit().putString("cached_avatar_path", path).commit();
	}
}
