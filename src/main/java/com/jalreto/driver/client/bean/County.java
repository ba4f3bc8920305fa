package com.jalreto.driver.client.bean;

/** 区县 */
public class County {
	private String id;
	private String name;
	private String pinyin;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}
