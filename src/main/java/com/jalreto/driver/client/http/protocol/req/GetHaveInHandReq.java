/*
 * Pages through shipper_manifest_list with manifestState fixed at 1; startId and sum are written
 * as decimal strings exactly as given, with no range check.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class GetHaveInHandReq extends BaseREQ {
	private int startId;
	private int sum;

	public GetHaveInHandReq(int startId, int sum) {
		this.startId = startId;
		this.sum = sum;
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
		xs.attribute(null, "startId", Integer.toString(startId));
		xs.attribute(null, "sum", Integer.toString(sum));
		// GetHistoryReq sends the same action with state 3, so this literal alone tells the two
		// lists apart.
		xs.attribute(null, "manifestState", "1");
	}

	@Override
	protected String action() {
		return "shipper_manifest_list";
	}

}
