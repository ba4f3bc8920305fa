/*
 * Carries one waybill as a Serializable bean: shipper contact, route, goods, car, load and unload
 * prices and times, freight and dates. Each value is kept as a String behind its own getter and
 * setter. Nothing is parsed or derived, so a total price and its unit price, or a weight and a
 * freight, sit side by side with no check that they agree. toString gives a readable one-line dump
 * of the object.
 */
package com.jalreto.driver.client.object;

import java.io.Serializable;

public class WayBill implements Serializable{
	/**
	 * The value is fixed at 1L, so the stream identifier stays the same when fields are added or
	 * removed. Java serialization then sets fields missing from an older stream to null and
	 * ignores stream fields that are no longer declared.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String shipperName;
	private String shipperTel;
	/**
	 * Grab, release, load and unload dates are plain text, so no format or ordering between them
	 * is enforced here.
	 */
	private String grabDate;
	private String startDetailAddress;
	private String endDetailAddress;
	private String distance;
	private String goodsType;
	private String carType;
	private String goodsWeight;
	/**
	 * The total load price and the load unit price are stored separately, and no method computes
	 * one from the other. The unload pair below works the same way.
	 */
	private String loadPrice;
	private String loadUnitPrice;
	private String unloadPrice;
	private String unloadUnitPrice;
	private String loadTime;
	private String unLoadTime;
	private String freight;
	private String releaseDate;
	private String carWeight;
	private String lossRate;//损耗率
	
	public String getLossRate() {
		return lossRate;
	}
	
	public void setLossRate(String lossRate) {
		this.lossRate = lossRate;
	}
	
	/**
	 * Builds the summary by string concatenation straight from the fields, without calling the
	 * getters. Any field that was never set appears as the text null.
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
	
}
