/*
 * Holds the details of one carried order as a plain Serializable bean. Each field is read and
 * written only through its own getter and setter, and nothing is validated, converted or derived.
 * Apart from expectedFreight, every field is a String, so weight, distance, costs and times come
 * in and go out as text, and any arithmetic is left to callers. The class declares no
 * serialVersionUID, so Java derives one from the class shape. Adding, removing or retyping a field
 * therefore changes that value, and copies serialized before the change can no longer be read
 * back.
 */
package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 已承运的订单详情
 * */
public class AlreadyCar implements Serializable {
	private String driverName;
	private String driverTel;
	private String carNumber;
	private String carType;
	/**
	 * Weight, distance and the cost fields below are kept exactly as they were set. No setter
	 * checks that they parse as numbers, and an unset one reads null rather than zero.
	 */
	private String weight;
	private String wayBillNo;

	private String entruckTime;
	private String unloadTime;
	private String startAddress;
	private String endAddress;
	private String distance;
	/**
	 * This is the only numeric field. As a primitive double it reads 0.0 until it is set, so an
	 * unset freight cannot be told apart from a freight of zero, whereas the String fields read
	 * null.
	 */
	private double expectedFreight;

	private String entruckCost;
	private String unloadCost;
	private String actualEntrck;
	private String goodsType;
	private String isApply;
	private String date;
	private String cartage_num;
	private String chezhuTel;//车主电话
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

	public String getIsApply() {
		return isApply;
	}

	public void setIsApply(String isApply) {
		this.isApply = isApply;
	}

	public String getActualEntrck() {
		return actualEntrck;
	}

	public String getCartage_num() {
		return cartage_num;
	}

	public void setCartage_num(String cartage_num) {
		this.cartage_num = cartage_num;
	}

	public void setActualEntrck(String actualEntrck) {
		this.actualEntrck = actualEntrck;
	}

	/**
	 * It is declared among the accessors rather than with the other fields, but it is an ordinary
	 * instance field and is serialized the same way as the rest.
	 */
	private String applyGoodsPic;

	public String getApplyGoodsPic() {
		return applyGoodsPic;
	}

	public String getEntruckCost() {
		return entruckCost;
	}

	public void setEntruckCost(String entruckCost) {
		this.entruckCost = entruckCost;
	}

	public String getUnloadCost() {
		return unloadCost;
	}

	public void setUnloadCost(String unloadCost) {
		this.unloadCost = unloadCost;
	}

	public String getEntruckTime() {
		return entruckTime;
	}

	public void setEntruckTime(String entruckTime) {
		this.entruckTime = entruckTime;
	}

	public String getUnloadTime() {
		return unloadTime;
	}

	public void setUnloadTime(String unloadTime) {
		this.unloadTime = unloadTime;
	}

	public void setApplyGoodsPic(String applyGoodsPic) {
		this.applyGoodsPic = applyGoodsPic;
	}

	public String getDriverTel() {
		return driverTel;
	}

	public void setDriverTel(String driverTel) {
		this.driverTel = driverTel;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getWayBillNo() {
		return wayBillNo;
	}

	public void setWayBillNo(String wayBillNo) {
		this.wayBillNo = wayBillNo;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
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

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public double getExpectedFreight() {
		return expectedFreight;
	}

	public void setExpectedFreight(double expectedFreight) {
		this.expectedFreight = expectedFreight;
	}

}
