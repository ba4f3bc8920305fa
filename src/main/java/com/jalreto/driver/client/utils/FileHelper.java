package com.jalreto.driver.client.utils;

import android.os.Environment;

import java.io.File;

/**
 * 即时通讯的文件位置
 */
public class FileHelper {
	/** 用户头像缓存的路径 */
	public static String getUserAvatarPath(String userName) {
		return new File(Environment.getExternalStorageDirectory(), "jalreto/avatar/" + userName + ".png").getAbsolutePath();
	}
}
