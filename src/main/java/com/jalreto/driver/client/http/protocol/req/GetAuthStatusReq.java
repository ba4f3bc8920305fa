/*
 * Builds the checkCertification request, which needs a sid and sends an empty body.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: GetAuthStatusReq
 * @Description: 获取认证状态
 */
public class GetAuthStatusReq extends BaseREQ {

	@Override
	protected boolean needChid() {
		return false;
	}

	@Override
	protected boolean needSid() {
		return true;
	}

	/**
	 * Nothing is written here, neither fields nor a checksum, so only the action name and what the
	 * base class adds describe the request.
	 */
	@Override
	protected void setBody(XmlSerializer body) throws Exception {

	}

	@Override
	protected String action() {
		return "checkCertification";
	}

}
