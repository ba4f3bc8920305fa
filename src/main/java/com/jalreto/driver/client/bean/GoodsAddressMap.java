package com.jalreto.driver.client.bean;

import java.io.Serializable;

/** 货源地址（地图） */
public class GoodsAddressMap implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mLatitude;// 纬度
	private String mLongitude;// 经度

	public void setmLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}

	public void setmLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}

	public String getmLatitude() {
		return mLatitude;
	}

	public String getmLongitude() {
		return mLongitude;
	}
}
