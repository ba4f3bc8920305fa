/*
 * Pages through get_user_manage with startId and sum as decimal strings; unlike GetPaidListReq it
 * sends neither userName nor a checksum.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

//获取我管理的用户列表
public class GetUserManageReq extends BaseREQ {
	private int startId;
	private int sum;

	public GetUserManageReq(int startId, int sum) {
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
		// For example startId 0 and sum 20 become "0" and "20"; negative values pass through
		// unchecked.
		xs.attribute(null, "sum", Integer.toString(sum));
	}

	@Override
	protected String action() {
		return "get_user_manage";
	}
}
