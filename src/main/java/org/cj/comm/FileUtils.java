package org.cj.comm;

/**
 * 旧框架的文件工具, 与 com.jalreto.driver.client.utils.FileUtils 相同
 */
public class FileUtils {
	public static byte[] toByteArray(String path) {
		return com.jalreto.driver.client.utils.FileUtils.toByteArray(path);
	}

	public static class MD5 {
		public static String getMD5(String s) {
			return com.jalreto.driver.client.utils.FileUtils.MD5.getMD5(s);
		}
	}
}
