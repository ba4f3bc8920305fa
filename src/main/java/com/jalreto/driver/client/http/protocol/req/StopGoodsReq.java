/*
 * Builds the shipper_manifest_stop request with a single id attribute, sent with a sid and no
 * chid, in the same shape as the pause and resume requests.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class StopGoodsReq extends BaseREQ {

private String	id;

public StopGoodsReq(String id) {
    super();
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
	protected void setBody(XmlSerializer xs) throws Exception {
	xs.attribute(null, "id", id);
	}

	@Override
	protected String action() {
		return "shipper_manifest_stop";
	}

}
