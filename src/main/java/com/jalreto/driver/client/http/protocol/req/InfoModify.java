/*
 * Sends the current user's edited profile and vehicle details. Callers fill the public fields
 * directly or through the setters, and setBody writes each one as an attribute of the request
 * element, followed by a checksum. Nothing is validated here, so whatever was set goes out as
 * given. The flags ask for the channel id, and the session id is written by this class's body.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * 修改用户信息
 * 
 */
public class InfoModify extends BaseREQ {
	/**
	 * Each field maps to a same-named attribute in setBody, and a field never set stays null.
	 */
	public String name;
	public String carNoProv;
	public String carNo;
	public String qqNo;
	public String carType;
	public String carWithNo;
	public String carLength;
	public String carWeight;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCarNoProv() {
		return carNoProv;
	}

	public void setCarNoProv(String carNoProv) {
		this.carNoProv = carNoProv;
	}

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public String getQqNo() {
		return qqNo;
	}

	public void setQqNo(String qqNo) {
		this.qqNo = qqNo;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCarWithNo() {
		return carWithNo;
	}

	public void setCarWithNo(String carWithNo) {
		this.carWithNo = carWithNo;
	}

	public String getCarLength() {
		return carLength;
	}

	public void setCarLength(String carLength) {
		this.carLength = carLength;
	}

	public String getCarWeight() {
		return carWeight;
	}

	public void setCarWeight(String carWeight) {
		this.carWeight = carWeight;
	}

	@Override
	protected boolean needChid() {
		return true;
	}

	@Override
	protected boolean needSid() {
		return false;
	}

	@Override
	protected void setBody(XmlSerializer xmlSerializer) throws Exception {
		// The session id is added by hand here because needSid returns false. The same Config.SID
		// value also feeds the checksum at the end.
		xmlSerializer.attribute(null, "sid", Config.SID);
		xmlSerializer.attribute(null, "carNoProv", carNoProv);
		xmlSerializer.attribute(null, "carNo", carNo);
		xmlSerializer.attribute(null, "qqNo", qqNo);
		xmlSerializer.attribute(null, "carType", carType);
		xmlSerializer.attribute(null, "carWithNo", carWithNo);
		xmlSerializer.attribute(null, "carLength", carLength);
		xmlSerializer.attribute(null, "carWeight", carWeight);
		xmlSerializer.attribute(null, "name", name);
		// Only SID, the salt literal and rKey are hashed, so changing the edited fields does not
		// change the checksum. A null SID enters the hash as the text null.
		xmlSerializer.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.SID + "CHECKSUM_SALT" + rKey));
	}

	@Override
	protected String action() {
		return "driver_user_infomodify";
	}

}
