/*
 * Resets a forgotten password using a phone number, a new password and a verification code. Both
 * flags return false, so neither the session id nor the channel id is requested.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * 找回密码请求
 * 
 */
public class RetrievePwdReq extends BaseREQ {
	public String tel;
	public String new_pwd;
	public String vccode;

	public RetrievePwdReq(String tel, String new_pwd, String vccode) {
		this.tel = tel;
		this.new_pwd = new_pwd;
		this.vccode = vccode;
	}

	@Override
	protected boolean needChid() {
		return false;
	}

	@Override
	protected boolean needSid() {
		return false;
	}

	@Override
	protected void setBody(XmlSerializer xmlSerializer) throws Exception {
		xmlSerializer.attribute(null, "tel", tel);
		xmlSerializer.attribute(null, "new_pwd", new_pwd);
		xmlSerializer.attribute(null, "vccode", vccode);
		// tel is sent but is not part of the checksum. The hash input runs new_pwd, C_S, the salt
		// literal, vccode, then rKey, and a null vccode enters it as the text null.
		xmlSerializer.attribute(null, "checksum", FileUtils.MD5.getMD5(new_pwd + Config.C_S + "CHECKSUM_SALT" + vccode + rKey));
	}

	@Override
	protected String action() {
		return "driver_user_retrieve_pwd";
	}

}
