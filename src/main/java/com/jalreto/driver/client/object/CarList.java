/*
 * Describes one vehicle entry in a list as a Serializable bean. Each private field is read and
 * written only through a matching getter and setter, and nothing is computed or checked. Position,
 * distance, load amount and the status code are all kept as strings, while the two verification
 * markers are primitive booleans that read false until they are set. No serialVersionUID is
 * declared, so Java derives one from the fields, and changing the field set stops copies
 * serialized before the change from being read back.
 */
package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 车辆列表
 * */
public class CarList implements Serializable{
	/**
	 * isloading: 0.未呼叫 1.已呼叫 2.已设为忙 3排队中    
	 * 
	 * @member id 用户id
	 * @member loadingAmount  装货量
	 * @member amountDriver 已呼叫,已设为忙,排队中
	 * @member driverName 司机姓名
	 * @member carNumber 车牌号      
	 * @member carType 车辆类型
	 * @member carLength 车辆长度
	 * @member carWeight 载重量
	 * @member applyPic 添加按钮图片
	 * @member driverTel 该车的司机电话
	 * telsum 添加了几部车
	 * 
	 * */
	private String mLatitude;//纬度
	/**
	 * Longitude and latitude are stored as text, so any distance or map use has to parse them
	 * first. Their accessors carry the getm/setm prefixes that follow from the field names.
	 */
	private String mLongitude;//经度
	private String id;
	private String driverName;
	/**
	 * This is a primitive flag, so an object whose setter was never called reports false rather
	 * than an unknown state.
	 */
	private boolean isAuthName;
	private String carNumber;
	/**
	 * The status code is kept as a String with no check that it is one of the codes listed in the
	 * comment above. Whatever the setter receives is stored unchanged.
	 */
	private String isloading;
	private boolean isAuthCar;	//是否认证
	private String carType;//车辆类型
	private String carLength;//车辆长度
	private String carAddress;// 车辆地址
	private String distance;//距离
	private String driverTel;//司机电话
	private String telSum;//添加几部车
	private String loadingAmount;
	private String amountDriver;
	private String applyPic;
	private String carWeight;
	private String carDriverUrl;
	private String carHeadUrl;
	
	
	public String getLoadingAmount() {
		return loadingAmount;
	}
	public void setLoadingAmount(String loadingAmount) {
		this.loadingAmount = loadingAmount;
	}
	public String getAmountDriver() {
		return amountDriver;
	}
	public void setAmountDriver(String amountDriver) {
		this.amountDriver = amountDriver;
	}
	public String getApplyPic() {
		return applyPic;
	}
	public void setApplyPic(String applyPic) {
		this.applyPic = applyPic;
	}
	public String getCarWeight() {
		return carWeight;
	}
	public void setCarWeight(String carWeight) {
		this.carWeight = carWeight;
	}
	public String getCarDriverUrl() {
		return carDriverUrl;
	}
	public void setCarDriverUrl(String carDriverUrl) {
		this.carDriverUrl = carDriverUrl;
	}
	public String getCarHeadUrl() {
		return carHeadUrl;
	}
	public void setCarHeadUrl(String carHeadUrl) {
		this.carHeadUrl = carHeadUrl;
	}
	public String getmLongitude() {
		return mLongitude;
	}
	public void setmLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}
	public String getmLatitude() {
		return mLatitude;
	}
	public void setmLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public String getIsloading() {
		return isloading;
	}
	public void setIsloading(String isloading) {
		this.isloading = isloading;
	}
	public boolean getIsAuthName() {
		return isAuthName;
	}
	public void setIsAuthName(boolean isAuthName) {
		this.isAuthName = isAuthName;
	}
	public boolean getIsAuthCar() {
		return isAuthCar;
	}
	public void setIsAuthCar(boolean isAuthCar) {
		this.isAuthCar = isAuthCar;
	}
	public String getCarType() {
		return carType;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public String getCarLength() {
		return carLength;
	}
	public void setCarLength(String carLength) {
		this.carLength = carLength;
	}
	public String getCarAddress() {
		return carAddress;
	}
	public void setCarAddress(String carAddress) {
		this.carAddress = carAddress;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getDriverTel() {
		return driverTel;
	}
	public void setDriverTel(String driverTel) {
		this.driverTel = driverTel;
	}
	public String getTelSum() {
		return telSum;
	}
	public void setTelSum(String telSum) {
		this.telSum = telSum;
	}
	
}
