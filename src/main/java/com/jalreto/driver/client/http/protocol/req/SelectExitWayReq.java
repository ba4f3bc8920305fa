/*
 * Submits the chosen exit option for the record identified by id, under the chargeback_money
 * action. A checksum is included and the session id is requested.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * 退出方式
 *
 */
public class SelectExitWayReq extends BaseREQ{
	private String id;

	public SelectExitWayReq(String id){
		this.id = id;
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
		// The id is sent under the attribute name odd, not id. The checksum after it does not
		// include this value.
		xmlSerializer.attribute(null, "odd", id);
		xmlSerializer.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.C_S + "CHECKSUM_SALT" + rKey));
	}

	@Override
	protected String action() {
		return "chargeback_money";
	}
}
