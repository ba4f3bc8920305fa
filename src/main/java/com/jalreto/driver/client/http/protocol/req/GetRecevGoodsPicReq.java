/*
 * Fetches the goods pictures for one waybill through get_goods_pic; the wayBillId given to the
 * constructor is written as the only attribute, with no checksum.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class GetRecevGoodsPicReq extends BaseREQ {
	private String wayBillId;

	public GetRecevGoodsPicReq(String wayBillId) {
		this.wayBillId = wayBillId;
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
		xs.attribute(null, "wayBillId", wayBillId);
	}

	@Override
	protected String action() {
		return "get_goods_pic";
	}
}
