/*
 * Holds a vehicle certification record read from one XML element. parseXml copies a numeric status
 * and the plate, type, length, load, licence expiry and three photo URL attributes into fields,
 * which callers read through getters or directly. Status falls back to 0 when it cannot be parsed,
 * and every other value is kept as the raw attribute string.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class CertifyCarGetResp extends XmlParse {
	
	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	/**
	 * Set only by parseXml or the setter; it is 0 both when the server sends 0 and when status is
	 * missing or non-numeric, so callers cannot tell those cases apart.
	 */
	private int userStatus;
	
	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	private String carNo;//车牌号码

	/**
	 * Like the other type, length, load and expiry fields, this is public, so callers read it
	 * without a getter; each ID field is paired with a matching Value field.
	 */
	public String carTypeID;//车辆类型
	
	public String carTypeValue;
	public String carLengthID;//车辆长度
	
	public String carLengthValue;
	
	public String carCarryID;//车辆载重
	
	public String carCarryValue;

	public String yingyunOutTime;//营运执照结束日期
	
	public String xingshiOutTime;//行驶执照结束日期
	public String getCarImagurl1() {
		return carImagurl1;
	}

	public void setCarImagurl1(String carImagurl1) {
		this.carImagurl1 = carImagurl1;
	}

	public String getCarImagurl2() {
		return carImagurl2;
	}

	public void setCarImagurl2(String carImagurl2) {
		this.carImagurl2 = carImagurl2;
	}

	public String getCarImagurl3() {
		return carImagurl3;
	}

	public void setCarImagurl3(String carImagurl3) {
		this.carImagurl3 = carImagurl3;
	}

	private String carImagurl1;//车辆照片1
	private String carImagurl2;//车辆照片2
	private String carImagurl3;//车辆照片3
	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		
		// Any exception, including the NumberFormatException from an absent status that
		// getAttribute returns as an empty string, leaves userStatus at 0; e.g. status="3" gives
		// 3, while status="abc" gives 0.
		try {
			userStatus = Integer.parseInt(element.getAttribute("status"));//状态
		} catch (Exception e) {
			userStatus=0;
		}
		// DOM getAttribute returns an empty string, not null, for an absent attribute, so after
		// parsing these fields are empty rather than null.
		carNo = element.getAttribute("carNo");
		carTypeID = element.getAttribute("carNum");
		carTypeValue = element.getAttribute("carNumValue");
		carLengthID = element.getAttribute("carLength");
		carLengthValue = element.getAttribute("carLengthValue");
		carCarryID = element.getAttribute("carCarry");
		carCarryValue = element.getAttribute("carCarryValue");
		yingyunOutTime = element.getAttribute("yingyunOutTime");
		xingshiOutTime = element.getAttribute("xingshiOutTime");
		carImagurl1 = element.getAttribute("carImagurl1");
		carImagurl2 = element.getAttribute("carImagurl2");
		carImagurl3 = element.getAttribute("carImagurl3");
	}
}
