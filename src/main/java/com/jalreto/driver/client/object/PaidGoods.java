package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 货主发布的货源(已付款、未付款、免费列表)
 */
public class PaidGoods implements Serializable {
	private String carLength;
	private String carType;
	private String deliveryTime;
	private String endAddress;
	private String goodsState;
	private String goodsType;
	private String id;
	private String isfabu;
	private double payTotal;
	private String remarks;
	private String startAddress;
	private String weight;

	public void setCarLength(String carLength) {
		this.carLength = carLength;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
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

	public String getGoodsState() {
		return goodsState;
	}

	public void setGoodsState(String goodsState) {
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

	public String getIsfabu() {
		return isfabu;
	}

	public void setIsfabu(String isfabu) {
		this.isfabu = isfabu;
	}

	public double getPayTotal() {
		return payTotal;
	}

	public void setPayTotal(double payTotal) {
		this.payTotal = payTotal;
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

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
