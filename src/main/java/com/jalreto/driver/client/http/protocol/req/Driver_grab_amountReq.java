/*
 * Builds the bargaining request, driver_grab_amount, which sends an amount for the record id with
 * a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: Driver_grab_amountReq
 * @Description: 砍价
 */
public class Driver_grab_amountReq extends BaseREQ {

	private String id;
	private String amount;

	public Driver_grab_amountReq(String id, String amount) {
		this.id = id;
		this.amount = amount;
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
		// The checksum goes first and depends only on Config.C_S, the literal and rKey, so id and
		// amount are written after it without changing it.
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
		body.attribute(null, "id", id);
		body.attribute(null, "amount", amount);
	}

	@Override
	protected String action() {
		return "driver_grab_amount";
	}

}
