/*
 * Requests the current user's profile. The body carries only a checksum, and the flag overrides
 * ask the base class for the channel id but not the session id.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * 获取用户信息
 * 
 */
public class InfoGetReq extends BaseREQ {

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
		// The checksum is the MD5 of C_S, the literal CHECKSUM_SALT and the inherited rKey joined
		// as text. With C_S 3 and rKey "ab", the input is "3CHECKSUM_SALTab".
		xmlSerializer.attribute(null, "checksum", FileUtils.MD5
				.getMD5(Config.C_S + "CHECKSUM_SALT" + rKey));
	}

	@Override
	protected String action() {
		return "driver_user_infoget";
	}

}
