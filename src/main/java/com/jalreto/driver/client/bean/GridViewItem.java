package com.jalreto.driver.client.bean;

/** 宝箱网格项 */
public class GridViewItem {
	private String title;
	private int imgId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
}
