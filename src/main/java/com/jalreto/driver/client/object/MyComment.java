package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 待评价或已评价的运单
 */
public class MyComment implements Serializable {
	private String carNo;
	private String commentContext;
	private boolean commentState;
	private String date;
	private String driverName;
	private String driverTel;
	private String endAddress;
	private String id;
	private String money;
	private int starSum;
	private String startAddress;
	private String waybillId;

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public String getCommentContext() {
		return commentContext;
	}

	public void setCommentContext(String commentContext) {
		this.commentContext = commentContext;
	}

	public boolean getCommentState() {
		return commentState;
	}

	public void setCommentState(boolean commentState) {
		this.commentState = commentState;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDriverTel(String driverTel) {
		this.driverTel = driverTel;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public int getStarSum() {
		return starSum;
	}

	public void setStarSum(int starSum) {
		this.starSum = starSum;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public void setWaybillId(String waybillId) {
		this.waybillId = waybillId;
	}
}
