package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 未确认运单列表里的货源
 */
public class Unconfirmed implements Serializable {
	private String carType;
	private String distance;
	private String endAddress;
	private int goodsState;
	private String goodsType;
	private String id;
	private String loadUserName;
	private String loadUserTel;
	private int loadingNumber;
	private int notLoadingNumber;
	private int okNumber;
	private int peopleNumber;
	private String recevUserName;
	private String recevUserTel;
	private String remarks;
	private String startAddress;
	private String surplus;
	private String validityTime;
	private String weight;

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public int getGoodsState() {
		return goodsState;
	}

	public void setGoodsState(int goodsState) {
		this.goodsState = goodsState;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLoadUserName() {
		return loadUserName;
	}

	public void setLoadUserName(String loadUserName) {
		this.loadUserName = loadUserName;
	}

	public String getLoadUserTel() {
		return loadUserTel;
	}

	public void setLoadUserTel(String loadUserTel) {
		this.loadUserTel = loadUserTel;
	}

	public int getLoadingNumber() {
		return loadingNumber;
	}

	public void setLoadingNumber(int loadingNumber) {
		this.loadingNumber = loadingNumber;
	}

	public int getNotLoadingNumber() {
		return notLoadingNumber;
	}

	public void setNotLoadingNumber(int notLoadingNumber) {
		this.notLoadingNumber = notLoadingNumber;
	}

	public int getOkNumber() {
		return okNumber;
	}

	public void setOkNumber(int okNumber) {
		this.okNumber = okNumber;
	}

	public int getPeopleNumber() {
		return peopleNumber;
	}

	public void setPeopleNumber(int peopleNumber) {
		this.peopleNumber = peopleNumber;
	}

	public String getRecevUserName() {
		return recevUserName;
	}

	public void setRecevUserName(String recevUserName) {
		this.recevUserName = recevUserName;
	}

	public String getRecevUserTel() {
		return recevUserTel;
	}

	public void setRecevUserTel(String recevUserTel) {
		this.recevUserTel = recevUserTel;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public String getValidityTime() {
		return validityTime;
	}

	public void setValidityTime(String validityTime) {
		this.validityTime = validityTime;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
