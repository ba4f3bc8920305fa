package com.jalreto.driver.client.bean;

/** 车辆 */
public class Car {
	private String carId;
	/** 车牌号 */
	private String carNo;
	private String imgHeadUrl;
	/** 认证状态 */
	private int userStatus;

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public void setImgHeadUrl(String imgHeadUrl) {
		this.imgHeadUrl = imgHeadUrl;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}
}
