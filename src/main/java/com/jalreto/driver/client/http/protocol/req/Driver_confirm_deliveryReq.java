/*
 * Builds the confirm-delivery request, driver_confirm_delivery, which names one record by id and
 * needs a sid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: Driver_confirm_deliveryReq
 * @Description: 确认发货
 * 
 */
public class Driver_confirm_deliveryReq extends BaseREQ {

	private String id;

	public Driver_confirm_deliveryReq(String id) {
		this.id = id;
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
		// The checksum is written before id here, and attributes appear in the output in call
		// order. The checksum does not cover id.
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
		body.attribute(null, "id", id);
	}

	@Override
	protected String action() {
		return "driver_confirm_delivery";
	}

}
