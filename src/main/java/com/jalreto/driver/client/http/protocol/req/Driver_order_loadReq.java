/*
 * Builds the request that loads all orders, driver_order_load. Its fields and body match
 * Driver_order_grabReq, but it uses a different action name.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: Driver_order_loadReq
 * @Description: 加载全部订单
 */
public class Driver_order_loadReq extends BaseREQ {

	private int startId;
	private String smart;

	public Driver_order_loadReq(int startId, String smart) {
		this.startId = startId;
		this.smart = smart;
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
		// The start id is written as decimal text, so 40 is sent as "40", and smart is written
		// exactly as passed, followed by the checksum.
		body.attribute(null, "startId", startId + "");
		body.attribute(null, "smart", smart);
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
	}

	@Override
	protected String action() {
		return "driver_order_load";
	}

}
