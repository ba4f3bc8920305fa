/*
 * Builds the request for one goods source's detail, sent as driver_findgoods_detail with a sid and
 * no chid; its body holds the id and a checksum.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: DriverFindGoodsDetailReq
 * @Description: 查找货源详情
 * 
 */
public class DriverFindGoodsDetailReq extends BaseREQ {

	public String id;

	@Override
	protected boolean needChid() {
		return false;
	}

	@Override
	protected boolean needSid() {
		return true;
	}

	public DriverFindGoodsDetailReq(String id) {
		this.id = id;
	}

	@Override
	protected void setBody(XmlSerializer body) throws Exception {
		// XmlPull accepts attribute() only while a start tag is open and before any content, so
		// setBody must run right after the element is started.
		body.attribute(null, "id", id);

		// The checksum is the MD5 of Config.C_S, a fixed literal and the inherited rKey, so it
		// never depends on id.
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
	}

	@Override
	protected String action() {
		return "driver_findgoods_detail";
	}

}
