/*
 * Builds the shipper_recev_goods request: the constructor stores three strings and setBody writes
 * them as attributes, asking for a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class OkGoodsReq extends BaseREQ {

	private String	id;
	private String	weight;
	private String	allow;

	/**
	 * Arguments come in the order id, allow, weight, but weight is sent under the name
	 * actualLoading.
	 */
	public OkGoodsReq(String id, String allow, String weight) {
		super();
		this.id = id;
		this.allow = allow;
		this.weight = weight;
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
		xs.attribute(null, "iAllow", allow);
		xs.attribute(null, "actualLoading", weight);
	}

	@Override
	protected String action() {
		return "shipper_recev_goods";
	}

}
