/*
 * Requests a page of comments for one driver id. The constructor keeps the id, a start position
 * and a count, and setBody writes them as driver_id, startId and sum.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class CarCommentsReq extends BaseREQ {
	private String id;
	private int sum;
	private int startId;

	/**
	 * The arguments are (id, stratId, sum), so new CarCommentsReq("7", 0, 10) writes startId="0"
	 * and sum="10".
	 */
	public CarCommentsReq(String id, int stratId, int sum) {
		this.id = id;
		this.sum = sum;
		startId = stratId;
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
		xs.attribute(null, "driver_id", id);
		xs.attribute(null, "startId", Integer.toString(startId));
		xs.attribute(null, "sum", Integer.toString(sum));
	}

	@Override
	protected String action() {
		return "user_get_driver_comment";
	}

}
