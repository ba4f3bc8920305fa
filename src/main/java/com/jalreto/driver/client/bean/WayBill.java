/*
 * Holds one waybill record as a Serializable bean of private fields with plain getters and
 * setters, so an instance can be filled in and passed between components as one object. Almost
 * every value is kept as a String and stored exactly as given, including money amounts, weights,
 * times and coordinates. Nothing is parsed or validated, and no totals are derived. The one
 * exception is goodsSumType, which is an int. toString prints only a leading subset of the fields.
 */
package com.jalreto.driver.client.bean;

import java.io.Serializable;

public class WayBill implements Serializable {

	/**
	 * Fixed serialization version. Java deserialization accepts a stream only when this number
	 * matches. Keeping it at 1L lets fields be added or removed, with missing ones left at their
	 * defaults on read. Changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/** 运单ID */
	private String id;
	/** 货主名称 */
	private String shipperName;
	/** 货主手机号 */
	private String shipperTel;
	/** 抢单时间 */
	private String grabDate;
	/** 装货地址 */
	private String startDetailAddress;
	/** 目的地址 */
	private String endDetailAddress;
	/** 距离 */
	private String distance;
	/** 货物名称 */
	private String goodsType;
	/** 车长车型 */
	private String carType;
	/** 载货量 */
	private String goodsWeight;
	/**装货单价*/
	private String loadPrice;
	/** 装货重量 */
	private String loadUnitPrice;
	/** 卸货单价 */
	private String unloadPrice;
	/**卸货重量 */
	private String unloadUnitPrice;
	/** 装货时间 */
	private String loadTime;
	/** 卸货时间 */
	private String unLoadTime;
	/** 运费 */
	private String freight;
	/** 货源发布时间 */
	private String releaseDate;
	/** 车辆吨位 */
	private String carWeight;
	/** 装货金额 */
	private String loadAmount;
	/** 卸货金额 */
	private String unloadAmount;
	/** 货物总损耗 */
	private String lossCost;
	/** 已付定金 */
	private String paidDeposit;
	/** 押金 */
	private String depositAmount;
	/** 总金额 */
	private String total;
	/**起运地纬度*/
	private String startLatitude;
	/**起运地经度*/
	private String startLongitude;
	/**派车单号*/
	private String cartage_num;
	/**违约金*/
	private String noallowpay;
	/**抢单状态(1：抢单成功，未付定金，2：抢单成功，已付定金) */
	private int goodsSumType;
	/**司机名字*/
	private String driverName;
	/**司机手机*/
	private String driverTel;
	/**司机所在地车牌*/
	private String driverPlate;
	/**
	 * Kept as a String like the other figures here. Nothing in this class derives it from lossCost
	 * or the weight fields, so it only changes through setLossRate.
	 */
	private String lossRate;//运单损耗率 
	public String getLossRate() {
		return lossRate;
	}
	public void setLossRate(String lossRate) {
		this.lossRate = lossRate;
	}
	/**
	 * Prints id through releaseDate only. carWeight, the amount and deposit fields, the
	 * coordinates, cartage_num, noallowpay, goodsSumType, the driver fields and lossRate are left
	 * out, so a logged instance does not show them. Unset fields print as the text null.
	 */
	@Override
	public String toString() {
		return "WayBill [id=" + id + ", shipperName=" + shipperName
				+ ", shipperTel=" + shipperTel + ", grabDate=" + grabDate
				+ ", startDetailAddress=" + startDetailAddress
				+ ", endDetailAddress=" + endDetailAddress + ", distance="
				+ distance + ", goodsType=" + goodsType + ", carType="
				+ carType + ", goodsWeight=" + goodsWeight + ", loadPrice="
				+ loadPrice + ", loadUnitPrice=" + loadUnitPrice
				+ ", unloadPrice=" + unloadPrice + ", unloadUnitPrice="
				+ unloadUnitPrice + ", loadTime=" + loadTime + ", unLoadTime="
				+ unLoadTime + ", freight=" + freight + ", releaseDate="
				+ releaseDate + "]";
	}
	public String getId() {
		return id;
	}
	/**
	 * Every setter stores its argument as is. Null is accepted and later returned by the matching
	 * getter, so a caller must handle it before parsing.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public String getShipperName() {
		return shipperName;
	}
	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}
	public String getShipperTel() {
		return shipperTel;
	}
	public void setShipperTel(String shipperTel) {
		this.shipperTel = shipperTel;
	}
	public String getGrabDate() {
		return grabDate;
	}
	public void setGrabDate(String grabDate) {
		this.grabDate = grabDate;
	}
	public String getStartDetailAddress() {
		return startDetailAddress;
	}
	public void setStartDetailAddress(String startDetailAddress) {
		this.startDetailAddress = startDetailAddress;
	}
	public String getEndDetailAddress() {
		return endDetailAddress;
	}
	public void setEndDetailAddress(String endDetailAddress) {
		this.endDetailAddress = endDetailAddress;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getGoodsType() {
		return goodsType;
	}
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
	public String getCarType() {
		return carType;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public String getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(String goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public String getLoadPrice() {
		return loadPrice;
	}
	public void setLoadPrice(String loadPrice) {
		this.loadPrice = loadPrice;
	}
	public String getLoadUnitPrice() {
		return loadUnitPrice;
	}
	public void setLoadUnitPrice(String loadUnitPrice) {
		this.loadUnitPrice = loadUnitPrice;
	}
	public String getUnloadPrice() {
		return unloadPrice;
	}
	public void setUnloadPrice(String unloadPrice) {
		this.unloadPrice = unloadPrice;
	}
	public String getUnloadUnitPrice() {
		return unloadUnitPrice;
	}
	public void setUnloadUnitPrice(String unloadUnitPrice) {
		this.unloadUnitPrice = unloadUnitPrice;
	}
	public String getLoadTime() {
		return loadTime;
	}
	public void setLoadTime(String loadTime) {
		this.loadTime = loadTime;
	}
	public String getUnLoadTime() {
		return unLoadTime;
	}
	public void setUnLoadTime(String unLoadTime) {
		this.unLoadTime = unLoadTime;
	}
	public String getFreight() {
		return freight;
	}
	public void setFreight(String freight) {
		this.freight = freight;
	}
	public String getReleaseDate() {
		return releaseDate;
	}
	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
	public String getCarWeight() {
		return carWeight;
	}
	public void setCarWeight(String carWeight) {
		this.carWeight = carWeight;
	}
	public String getLoadAmount() {
		return loadAmount;
	}
	public void setLoadAmount(String loadAmount) {
		this.loadAmount = loadAmount;
	}
	public String getUnloadAmount() {
		return unloadAmount;
	}
	public void setUnloadAmount(String unloadAmount) {
		this.unloadAmount = unloadAmount;
	}
	public String getLossCost() {
		return lossCost;
	}
	public void setLossCost(String lossCost) {
		this.lossCost = lossCost;
	}
	/**
	 * paidDeposit, depositAmount and total are independent Strings, and setting one does not
	 * update the others. total is therefore whatever was last set, not a computed sum.
	 */
	public String getPaidDeposit() {
		return paidDeposit;
	}
	public void setPaidDeposit(String paidDeposit) {
		this.paidDeposit = paidDeposit;
	}
	public String getDepositAmount() {
		return depositAmount;
	}
	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	/**
	 * Latitude and longitude are held as text, so any map or distance use must parse them first. A
	 * null value means they were never set.
	 */
	public String getStartLatitude() {
		return startLatitude;
	}
	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}
	public String getStartLongitude() {
		return startLongitude;
	}
	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}
	/**
	 * These accessor names keep the underscore of cartage_num, so JavaBeans introspection reports
	 * the property as cartage_num rather than a camel-case name.
	 */
	public String getCartage_num() {
		return cartage_num;
	}
	public void setCartage_num(String cartage_num) {
		this.cartage_num = cartage_num;
	}
	public String getNoallowpay() {
		return noallowpay;
	}
	public void setNoallowpay(String noallowpay) {
		this.noallowpay = noallowpay;
	}
	/**
	 * Returns 0 when the setter was never called, since int fields default to 0. The field comment
	 * documents only 1 and 2, so 0 here is the unset state.
	 */
	public int getGoodsSumType() {
		return goodsSumType;
	}
	public void setGoodsSumType(int goodsSumType) {
		this.goodsSumType = goodsSumType;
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
	public String getDriverPlate() {
		return driverPlate;
	}
	public void setDriverPlate(String driverPlate) {
		this.driverPlate = driverPlate;
	}


}
