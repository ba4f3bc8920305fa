package com.jalreto.driver.client.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件工具: 拍照临时文件、读文件、MD5
 */
public class FileUtils {
	private static File cameraDir;

	public static void init() {
		cameraDir = new File(Environment.getExternalStorageDirectory(), "jalreto/camera");
		cameraDir.mkdirs();
	}

	public static String getCameraTempPath(int id) {
		return new File(cameraDir, "camera_" + id + ".jpg").getAbsolutePath();
	}

	public static String getRealFilePath(Context context, Uri uri) {
		if (uri == null)
			return null;
		if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
			return uri.getPath();
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst())
				path = cursor.getString(0);
			cursor.close();
		}
		return path;
	}

	/** 读出整个文件, 路径为空或文件不存在时返回 null */
	public static byte[] toByteArray(String path) {
		if (path == null || !new File(path).isFile())
			return null;
		try {
			InputStream in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static class MD5 {
		/** 32 位小写十六进制 */
		public static String getMD5(String s) {
			try {
				byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
				StringBuilder sb = new StringBuilder();
				for (byte b : digest)
					sb.append(String.format("%02x", b & 0xff));
				return sb.toString();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
