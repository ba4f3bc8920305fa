/*
 * Holds one message: string fields for its text parts, plus an isread flag that starts false.
 */
package com.jalreto.driver.client.bean;

public class Message {
	
	public String id;
	public String icon;
	public String type;
	/*
	 * 立即跳转URL
	 */
	public String url;
	public String title;
	public String datetime;
	public boolean isread;
	public String description;

}
