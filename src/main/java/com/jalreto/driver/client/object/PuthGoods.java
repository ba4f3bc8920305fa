package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 可推送给司机的货源
 */
public class PuthGoods implements Serializable {
	private String carPrice;
	private String carType;
	private boolean check;
	private String deliveryTime;
	private String endAddress;
	private String goodsAllAmount;
	private String goodsRealAmount;
	private String goodsType;
	private String id;
	private String startAddress;

	public String getCarPrice() {
		return carPrice;
	}

	public void setCarPrice(String carPrice) {
		this.carPrice = carPrice;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public String getGoodsAllAmount() {
		return goodsAllAmount;
	}

	public void setGoodsAllAmount(String goodsAllAmount) {
		this.goodsAllAmount = goodsAllAmount;
	}

	public String getGoodsRealAmount() {
		return goodsRealAmount;
	}

	public void setGoodsRealAmount(String goodsRealAmount) {
		this.goodsRealAmount = goodsRealAmount;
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

	public String getStartAddress() {
		return startAddress;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}
}
