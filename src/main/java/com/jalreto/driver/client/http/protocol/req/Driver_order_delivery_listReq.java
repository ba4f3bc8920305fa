/*
 * Builds the paged order list request, driver_order_delivery_list, from a start id and a page
 * size, plus the global Const.loginState.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: Driver_order_delivery_listReq
 * @Description: 订单列表
 */
public class Driver_order_delivery_listReq extends BaseREQ {
	
	public int startId;
	public int sum;

	public Driver_order_delivery_listReq(int startId, int sum) {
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
	protected void setBody(XmlSerializer body) throws Exception {
		body.attribute(null, "startId", startId + "");
		body.attribute(null, "sum", sum + "");
		// smart is read from Const.loginState when setBody runs, not when the request is built, so
		// any change made in between is what gets sent. The value is turned into text by
		// concatenation.
		body.attribute(null, "smart", Const.loginState + "");
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
	}

	@Override
	protected String action() {
		return "driver_order_delivery_list";
	}

}
