package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 手中运单
 */
public class HaveInHand implements Serializable {
	private String capacity;
	private String carNumber;
	private String carType;
	private String cartage_num;
	private String chezhuTel;
	private String date;
	private String distance;
	private String driverName;
	private String driverTel;
	private String endAddress;
	private String entruckCost;
	private String entruckTime;
	private double expectedFreight;
	private String goodsType;
	private String id;
	private String isApply;
	private String remarks;
	private String startAddress;
	private String unloadCost;
	private String unloadTime;
	private String wayBillNo;
	private String weight;

	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCartage_num() {
		return cartage_num;
	}

	public void setCartage_num(String cartage_num) {
		this.cartage_num = cartage_num;
	}

	public String getChezhuTel() {
		return chezhuTel;
	}

	public void setChezhuTel(String chezhuTel) {
		this.chezhuTel = chezhuTel;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverTel() {
		return driverTel;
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

	public String getEntruckCost() {
		return entruckCost;
	}

	public void setEntruckCost(String entruckCost) {
		this.entruckCost = entruckCost;
	}

	public String getEntruckTime() {
		return entruckTime;
	}

	public void setEntruckTime(String entruckTime) {
		this.entruckTime = entruckTime;
	}

	public double getExpectedFreight() {
		return expectedFreight;
	}

	public void setExpectedFreight(double expectedFreight) {
		this.expectedFreight = expectedFreight;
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

	public String getIsApply() {
		return isApply;
	}

	public void setIsApply(String isApply) {
		this.isApply = isApply;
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

	public String getUnloadCost() {
		return unloadCost;
	}

	public void setUnloadCost(String unloadCost) {
		this.unloadCost = unloadCost;
	}

	public String getUnloadTime() {
		return unloadTime;
	}

	public void setUnloadTime(String unloadTime) {
		this.unloadTime = unloadTime;
	}

	public void setWayBillNo(String wayBillNo) {
		this.wayBillNo = wayBillNo;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
