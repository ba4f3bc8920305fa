/*
 * Logs a shipper in with phone and password through shipper_user_login; it is the only request
 * here whose needChid returns true and, with GetVCReq, one of two whose needSid returns false.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class LoginReq extends BaseREQ {
	public String tel;
	public String pwd;
	public String bdchannelid;
	public String bduserid;

	public LoginReq(String tel, String pwd, String bduserid, String bdchannelid) {
		this.tel = tel;
		this.pwd = pwd;
		this.bduserid = bduserid;
		this.bdchannelid = bdchannelid;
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
	protected void setBody(XmlSerializer xs) throws Exception {
		xs.attribute(null, "ua", Config.UA);
		xs.attribute(null, "user_tel", tel);
		// The password is sent as its MD5 digest, never as plain text.
		xs.attribute(null, "user_pwd", FileUtils.MD5.getMD5(pwd));
		// Read from IApp when the body is written, unlike bduserid and bdchannelid, which are
		// fixed when the request is constructed.
		xs.attribute(null, "registrationId", IApp.get().getRegId());
		xs.attribute(null, "bduserid", bduserid);
		xs.attribute(null, "bdchannelid", bdchannelid);

	}

	@Override
	protected String action() {
		return "shipper_user_login";
	}
}
