/*
 * Builds the assignedDriverList request for one goods id; it needs a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: GetAssignedDriverListReq
 * @Description: 获取指定司机列表
 * 
 */
public class GetAssignedDriverListReq extends BaseREQ {
	
	private String goodsId;

	@Override
	protected boolean needChid() {
		return false;
	}

	public GetAssignedDriverListReq(String goodsId) {
		this.goodsId = goodsId;
	}

	@Override
	protected boolean needSid() {
		return true;
	}

	@Override
	protected void setBody(XmlSerializer body) throws Exception {
		// The body is just goodsId; unlike most requests in this package, no checksum attribute is
		// written.
		body.attribute(null, "goodsId", goodsId);
	}

	@Override
	protected String action() {
		return "assignedDriverList";
	}

}
