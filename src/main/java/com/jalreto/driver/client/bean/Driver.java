package com.jalreto.driver.client.bean;

/** 司机（车辆） */
public class Driver {
	private String id;
	/** 司机姓名 */
	private String named;
	/** 车牌号 */
	private String carNumber;
	private String goodsId;
	private String address;
	/** 纬度 */
	private String latitude;
	/** 经度 */
	private String longitude;

	public void setId(String id) {
		this.id = id;
	}

	public void setNamed(String named) {
		this.named = named;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getId() {
		return id;
	}

	public String getNamed() {
		return named;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public String getAddress() {
		return address;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
