/*
 * Builds the get_lorry_number_list lookup, with needChid and needSid both false and a body that
 * holds only the checksum.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: GetLorryNumberListReq
 * @Description: 获取车辆数量列表
 */
public class GetLorryNumberListReq extends BaseREQ {

	@Override
	protected boolean needChid() {
		return false;
	}

	@Override
	protected boolean needSid() {
		// No sid is requested, as with the other list lookups such as GetLorryTypeListReq and
		// GetProvinceListReq.
		return false;
	}

	@Override
	protected void setBody(XmlSerializer body) throws Exception {
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
	}

	@Override
	protected String action() {
		return "get_lorry_number_list";
	}

}
