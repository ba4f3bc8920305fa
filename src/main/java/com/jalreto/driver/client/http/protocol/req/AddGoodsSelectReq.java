/*
 * Carries an id and a weight as strings and writes both unchanged as the id and weight attributes
 * in setBody, with action supplying "mobile_gotoAddRestGoods" and needSid returning true.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class AddGoodsSelectReq extends BaseREQ {
	private String id, weight;

	public AddGoodsSelectReq(String id, String weight) {
		this.id = id;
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
		xs.attribute(null, "weight", weight);
	}

	@Override
	protected String action() {
		return "mobile_gotoAddRestGoods";
	}

}
