/*
 * Pages through owner_user_pjofme with startId and sum as decimal strings and no checksum; it
 * matches GetUserManageReq except for the action name.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

//获取我被人的评论
public class MyCommentReq extends BaseREQ {
	private int startId;
	private int sum;

	public MyCommentReq(int startId, int sum) {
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
		// Both values are written without validation, so a sum of 0 or a negative startId is sent
		// as it is.
		xs.attribute(null, "sum", Integer.toString(sum));
	}

	@Override
	protected String action() {
		return "owner_user_pjofme";
	}

}
