/*
 * Carries no fields and writes no attributes. The request is defined only by needChid false,
 * needSid true and the "shipper_certify_company_get" action string.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class GetCompanyIDInfoReq extends BaseREQ {

	@Override
	protected boolean needChid() {
		return false;
	}

	@Override
	protected boolean needSid() {
		return true;
	}

	@Override
	protected void setBody(XmlSerializer xs) throws Exception {

	}

	@Override
	protected String action() {
		return "shipper_certify_company_get";
	}

}
