package com.jalreto.driver.client.bean;

import java.util.List;

/** 城市 */
public class City {
	private String id;
	private String name;
	private String pinyin;
	private List<County> counties;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setCounties(List<County> counties) {
		this.counties = counties;
	}
}
