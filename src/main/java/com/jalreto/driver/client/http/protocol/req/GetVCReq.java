/*
 * Requests an SMS code for a phone number through owner_mobile_sendsms; needChid and needSid both
 * return false here.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class GetVCReq extends BaseREQ {
	public String tel;
	public String imei;

	public GetVCReq(String tel) {
		this.tel = tel;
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
	protected void setBody(XmlSerializer xs) throws Exception {
		xs.attribute(null, "imei", Config.IMEI);
		xs.attribute(null, "phone", tel);
		xs.attribute(null, "checksum", FileUtils.MD5
				.getMD5(Config.C_S + imei + "CHECKSUM_SALT" + tel));
	}

	@Override
	protected String action() {
		return "owner_mobile_sendsms";
	}

}
