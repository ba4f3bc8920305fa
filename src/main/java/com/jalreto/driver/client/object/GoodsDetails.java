package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 货源详情, 发布和编辑货源时提交
 */
public class GoodsDetails implements Serializable {
	private String carLength;
	private String carLengthId;
	private String carType;
	private String carTypeId;
	private float compensateUnit;
	private String deliveryTime;
	private String endAddress;
	private String endDetailAddress;
	private String endLatitude;
	private String endLongitude;
	private String entruckCost;
	private String entruckTime;
	private String flag;
	private float freightUnit;
	private String goodsState;
	private int goodsSumType;
	private String goodsType;
	private String id;
	private String imageUrl;
	private String isBaozhengjin;
	private String isMianfei;
	private boolean isPaid;
	private String isTuijian;
	private String loadUserId = "";
	private String loadUserName;
	private String loadUserTel;
	private float lossRate;
	private String realAmount;
	private String recevTel;
	private String recevUserId = "";
	private String recevUserName;
	private String recevUserTel;
	private String remarks;
	private String startAddress;
	private String startDetailAddress;
	private String startLatitude;
	private String startLongitude;
	private double total;
	private String unloadCost;
	private String unloadTime;
	private String weight;

	public String getCarLength() {
		return carLength;
	}

	public void setCarLength(String carLength) {
		this.carLength = carLength;
	}

	public String getCarLengthId() {
		return carLengthId;
	}

	public void setCarLengthId(String carLengthId) {
		this.carLengthId = carLengthId;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCarTypeId() {
		return carTypeId;
	}

	public void setCarTypeId(String carTypeId) {
		this.carTypeId = carTypeId;
	}

	public float getCompensateUnit() {
		return compensateUnit;
	}

	public void setCompensateUnit(float compensateUnit) {
		this.compensateUnit = compensateUnit;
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

	public String getEndDetailAddress() {
		return endDetailAddress;
	}

	public void setEndDetailAddress(String endDetailAddress) {
		this.endDetailAddress = endDetailAddress;
	}

	public String getEndLatitude() {
		return endLatitude;
	}

	public void setEndLatitude(String endLatitude) {
		this.endLatitude = endLatitude;
	}

	public String getEndLongitude() {
		return endLongitude;
	}

	public void setEndLongitude(String endLongitude) {
		this.endLongitude = endLongitude;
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

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public float getFreightUnit() {
		return freightUnit;
	}

	public void setFreightUnit(float freightUnit) {
		this.freightUnit = freightUnit;
	}

	public String getGoodsState() {
		return goodsState;
	}

	public void setGoodsState(String goodsState) {
		this.goodsState = goodsState;
	}

	public int getGoodsSumType() {
		return goodsSumType;
	}

	public void setGoodsSumType(int goodsSumType) {
		this.goodsSumType = goodsSumType;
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

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getIsBaozhengjin() {
		return isBaozhengjin;
	}

	public void setIsBaozhengjin(String isBaozhengjin) {
		this.isBaozhengjin = isBaozhengjin;
	}

	public String getIsMianfei() {
		return isMianfei;
	}

	public void setIsMianfei(String isMianfei) {
		this.isMianfei = isMianfei;
	}

	public boolean getIsPaid() {
		return isPaid;
	}

	public void setIsPaid(boolean isPaid) {
		this.isPaid = isPaid;
	}

	public String getIsTuijian() {
		return isTuijian;
	}

	public void setIsTuijian(String isTuijian) {
		this.isTuijian = isTuijian;
	}

	public String getLoadUserId() {
		return loadUserId;
	}

	public void setLoadUserId(String loadUserId) {
		this.loadUserId = loadUserId;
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

	public float getLossRate() {
		return lossRate;
	}

	public void setLossRate(float lossRate) {
		this.lossRate = lossRate;
	}

	public String getRealAmount() {
		return realAmount;
	}

	public void setRealAmount(String realAmount) {
		this.realAmount = realAmount;
	}

	public String getRecevTel() {
		return recevTel;
	}

	public void setRecevTel(String recevTel) {
		this.recevTel = recevTel;
	}

	public String getRecevUserId() {
		return recevUserId;
	}

	public void setRecevUserId(String recevUserId) {
		this.recevUserId = recevUserId;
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

	public String getStartDetailAddress() {
		return startDetailAddress;
	}

	public void setStartDetailAddress(String startDetailAddress) {
		this.startDetailAddress = startDetailAddress;
	}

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

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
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

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
