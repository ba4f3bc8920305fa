/*
 * Builds the get_bind_car request, which needs a sid and has no body attributes.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: GetBindCarReq
 * @Description: 获取绑定车辆
 */
public class GetBindCarReq extends BaseREQ {

	@Override
	protected boolean needChid() {
		return false;
	}

	@Override
	protected boolean needSid() {
		return true;
	}

	/**
	 * No attributes are written, not even a checksum, so this matches GetBindCarListReq except for
	 * the action name.
	 */
	@Override
	protected void setBody(XmlSerializer body) throws Exception {

	}

	@Override
	protected String action() {
		return "get_bind_car";
	}

}
