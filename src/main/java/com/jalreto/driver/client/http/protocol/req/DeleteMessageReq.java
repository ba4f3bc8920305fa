/*
 * Deletes one notice by id. setBody writes a constant type "1" first and then the id, and the
 * attributes appear in the order of these calls.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class DeleteMessageReq extends BaseREQ {

	private String mID;

	/**
	 * @param id
	 *            信息ID
	 */
	public DeleteMessageReq(String id) {
		mID = id;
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
		xs.attribute(null, "type", "1");
		xs.attribute(null, "id", mID);

	}

	@Override
	protected String action() {
		return "mobile_deleteNotice";
	}

}
