/*
 * Static fields hold the session id, auth statuses and profile values, and any code can read or
 * change them.
 */
package com.jalreto.driver.client.app;

public class Session {
	
	public static String sid = "";
	
	public static int personalAuthStatus = 0;
	
	public static int companyAuthStatus = 0;
	
	public static String qq = "";
	
	public static String nick_name;
	
	public static String header_icon_url = "";
}
