/*
 * Registers the device with the server by sending the bduserid and bdchannelid given at
 * construction, plus a checksum that covers both. The session id flag is set and the channel id
 * flag is not.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * 注册设备
 * 
 */
public class MobileRegReq extends BaseREQ {
	public String bduserid;
	public String bdchannelid;

	public MobileRegReq(String bduserid, String bdchannelid) {
		this.bduserid = bduserid;
		this.bdchannelid = bdchannelid;
	}

	@Override
	protected boolean needChid() {
		return false;
	}

	@Override
	protected boolean needSid() {
		return true;
	}

	@Override
	protected void setBody(XmlSerializer xmlSerializer) throws Exception {
		xmlSerializer.attribute(null, "bduserid", bduserid);
		xmlSerializer.attribute(null, "bdchannelid", bdchannelid);
		// The hash input follows a fixed order: SID, bduserid, the salt literal, bdchannelid, C_S,
		// then rKey. With bduserid "u" and bdchannelid "c", the middle reads "uCHECKSUM_SALTc".
		xmlSerializer.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.SID + bduserid + "CHECKSUM_SALT" + bdchannelid
				+ Config.C_S + rKey));
	}

	@Override
	protected String action() {
		return "driver_mobile_reg";
	}

}
