/*
 * Public-field record for one notification entry. isread reads false until it is set.
 */
package com.jalreto.driver.client.object;

/**
 * 消息
 * */
public class Message {
	public String type;
	public String icon;
	public String title;
	public String description;
	public String datetime;
	public String url;
	public String id;
	public boolean isread;
}
