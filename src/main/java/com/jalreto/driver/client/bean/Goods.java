/*
 * A serializable cargo listing in which every field is a String, including prices, weights,
 * distance and coordinates. Callers therefore parse any number themselves. Accessors store and
 * return values as given, with no checks or conversion. The class declares no serialVersionUID, so
 * Java computes one from the class shape; adding or removing fields changes it, and previously
 * serialized copies would then fail to deserialize.
 */
package com.jalreto.driver.client.bean;

import java.io.Serializable;

public class Goods implements Serializable{

	private String id;
	private String shipperName;
	private String shipperIconUrl;
	private String shipperTel;
	private String isCollect;// 是否收藏
	private String shipperDate;
	private String iIsOrdered;// 是否被被接过
	private String startDetailAddress;
	private String endDetailAddress;
	/**
	 * Longitude and latitude are kept as text. A numeric parse of a null or empty value throws, so
	 * callers must handle unset coordinates.
	 */
	private String startLongitude;
	private String startLatitude;
	private String distance;
	private String cardType;
	private String isHeavy;
	private String goodsType;// 货种，货名
	private String goodsPicture;
	private String goodsWeight;
	private String cardLength;
	private String price;
	private String loadPrice; // 运费代装费
	private String unloadPrice; // 运费代卸费
	/**
	 * This is the only field with a non-null default, so getLoadTime returns "" before it is set,
	 * while getUnLoadTime returns null.
	 */
	private String loadTime = "";
	private String unLoadTime;
	private String loseRate;
	private String losePrice;
	private String loseWeight;
	private String releaseDate;
	private String remark;// 备注
	private String isAuth;
	private String sum;// 件重泡货
	private String goodsSumType;// 件数类型
	private String sendGoodsTime;// 发货时间
	/**
	 * estimateMoney and estimateFreight are separate fields with their own accessors; setting one
	 * never changes the other.
	 */
	private String estimateMoney;// 预估价格
	private String estimateFreight;// 预估价格
	private String isMianFei;
	private String poundageMoney;// 运费提成金额
	private String yuhuoWeight;// 余货
	/**
	 * remarkUrl has no comment or toString entry; it is only reachable through its accessors.
	 */
	private String remarkUrl;

	/**
	 * Prints fields only up to sum. goodsSumType, sendGoodsTime, estimateMoney, estimateFreight,
	 * isMianFei, poundageMoney, yuhuoWeight and remarkUrl do not appear in the output.
	 */
	@Override
	public String toString() {
		return "Goods [id=" + id + ", shipperName=" + shipperName
				+ ", shipperIconUrl=" + shipperIconUrl + ", shipperTel="
				+ shipperTel + ", isCollect=" + isCollect + ", shipperDate="
				+ shipperDate + ", iIsOrdered=" + iIsOrdered
				+ ", startDetailAddress=" + startDetailAddress
				+ ", endDetailAddress=" + endDetailAddress + ", startLongitude="
				+ startLongitude + ", startLatitude=" + startLatitude
				+ ", distance=" + distance + ", cardType=" + cardType
				+ ", isHeavy=" + isHeavy + ", goodsType=" + goodsType
				+ ", goodsPicture=" + goodsPicture + ", goodsWeight="
				+ goodsWeight + ", cardLength=" + cardLength + ", price="
				+ price + ", loadPrice=" + loadPrice + ", unloadPrice="
				+ unloadPrice + ", loadTime=" + loadTime + ", unLoadTime="
				+ unLoadTime + ", loseRate=" + loseRate + ", losePrice="
				+ losePrice + ", loseWeight=" + loseWeight + ", releaseDate="
				+ releaseDate + ", remark=" + remark + ", isAuth=" + isAuth
				+ ", sum=" + sum + "]";
	}

	/**
	 * Each getter below returns the stored string as is, which is null for any field never set,
	 * except loadTime.
	 */
	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getGoodsPicture() {
		return goodsPicture;
	}

	public void setGoodsPicture(String goodsPicture) {
		this.goodsPicture = goodsPicture;
	}

	public String getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(String goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getCardLength() {
		return cardLength;
	}

	public void setCardLength(String cardLength) {
		this.cardLength = cardLength;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getLoadPrice() {
		return loadPrice;
	}

	public void setLoadPrice(String loadPrice) {
		this.loadPrice = loadPrice;
	}

	public String getUnloadPrice() {
		return unloadPrice;
	}

	public void setUnloadPrice(String unloadPrice) {
		this.unloadPrice = unloadPrice;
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

	public String getLoseRate() {
		return loseRate;
	}

	public void setLoseRate(String loseRate) {
		this.loseRate = loseRate;
	}

	public String getLosePrice() {
		return losePrice;
	}

	public void setLosePrice(String losePrice) {
		this.losePrice = losePrice;
	}

	public String getLoseWeight() {
		return loseWeight;
	}

	public void setLoseWeight(String loseWeight) {
		this.loseWeight = loseWeight;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public String getShipperIconUrl() {
		return shipperIconUrl;
	}

	public void setShipperIconUrl(String shipperIconUrl) {
		this.shipperIconUrl = shipperIconUrl;
	}

	public String getShipperTel() {
		return shipperTel;
	}

	public void setShipperTel(String shipperTel) {
		this.shipperTel = shipperTel;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	/**
	 * The flag is a String, so comparing it with any expected value is left to callers.
	 */
	public String getIsMianFei() {
		return isMianFei;
	}

	public void setIsMianFei(String isMianFei) {
		this.isMianFei = isMianFei;
	}

	public String getGoodsSumType() {
		return goodsSumType;
	}

	public void setGoodsSumType(String goodsSumType) {
		this.goodsSumType = goodsSumType;
	}

	public String getSendGoodsTime() {
		return sendGoodsTime;
	}

	/**
	 * Returns the amount as stored text, with no formatting or rounding.
	 */
	public String getPoundageMoney() {
		return poundageMoney;
	}

	public void setPoundageMoney(String poundageMoney) {
		this.poundageMoney = poundageMoney;
	}

	public void setSendGoodsTime(String sendGoodsTime) {
		this.sendGoodsTime = sendGoodsTime;
	}

	public String getEstimateMoney() {
		return estimateMoney;
	}

	/**
	 * Returns the stored string as is; no conversion to a number happens here.
	 */
	public String getYuhuoWeight() {
		return yuhuoWeight;
	}

	public void setYuhuoWeight(String yuhuoWeight) {
		this.yuhuoWeight = yuhuoWeight;
	}

	public String getRemarkUrl() {
		return remarkUrl;
	}

	public void setRemarkUrl(String remarkUrl) {
		this.remarkUrl = remarkUrl;
	}

	public void setEstimateMoney(String estimateMoney) {
		this.estimateMoney = estimateMoney;
	}

	public String getEstimateFreight() {
		return estimateFreight;
	}

	public void setEstimateFreight(String estimateFreight) {
		this.estimateFreight = estimateFreight;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShipperDate() {
		return shipperDate;
	}

	public void setShipperDate(String shipperDate) {
		this.shipperDate = shipperDate;
	}

	/**
	 * These accessor names repeat the field name exactly, including its leading lowercase i, so
	 * code that looks them up by name must use getiIsOrdered and setiIsOrdered.
	 */
	public String getiIsOrdered() {
		return iIsOrdered;
	}

	public void setiIsOrdered(String iIsOrdered) {
		this.iIsOrdered = iIsOrdered;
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

	public String getStartLongitude() {
		return startLongitude;
	}

	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}

	public String getStartLatitude() {
		return startLatitude;
	}

	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}

	/**
	 * Distance is stored as text, with no unit attached in this class.
	 */
	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getIsHeavy() {
		return isHeavy;
	}

	public void setIsHeavy(String isHeavy) {
		this.isHeavy = isHeavy;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIsAuth() {
		return isAuth;
	}

	public void setIsAuth(String isAuth) {
		this.isAuth = isAuth;
	}

	/**
	 * Returns the sum text unchanged; it is the last field that toString prints.
	 */
	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

}
