package com.jalreto.driver.client.bean;

/** 评价 */
public class Judge {
	private String shipperCompany;
	private String shipperName;
	private int score;
	private int star;
	private String content;

	public void setShipperCompany(String shipperCompany) {
		this.shipperCompany = shipperCompany;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
