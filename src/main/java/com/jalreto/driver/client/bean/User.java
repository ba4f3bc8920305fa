package com.jalreto.driver.client.bean;

/** 司机用户信息 */
public class User {
	private String iconUrl;
	private String name;
	private String tel;
	private String carNo;
	private int orderNo;
	private int pjNo;
	private String carNoProv;
	private String qqNo;
	private String carType;
	private String carWithNo;
	private String carlength;
	private String carWeight;

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public void setPjNo(int pjNo) {
		this.pjNo = pjNo;
	}

	public void setCarNoProv(String carNoProv) {
		this.carNoProv = carNoProv;
	}

	public void setQqNo(String qqNo) {
		this.qqNo = qqNo;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setCarWithNo(String carWithNo) {
		this.carWithNo = carWithNo;
	}

	public void setCarlength(String carlength) {
		this.carlength = carlength;
	}

	public void setCarWeight(String carWeight) {
		this.carWeight = carWeight;
	}
}
