/*
 * Builds the map view of goods sources around a point, sent as driver_findgoods_map with a sid.
 * Latitude and longitude are kept as strings and written unchanged, so the caller sets their
 * format and precision.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: DriverFindGoodsMapReq
 * @Description: 地图查看货源
 * 
 */
public class DriverFindGoodsMapReq extends BaseREQ {

	public String iLatitude;
	public String iLongitude;
	public String flag;

	public DriverFindGoodsMapReq(String iLatitude, String iLongitude,
			String flag) {
		this.iLatitude = iLatitude;
		this.iLongitude = iLongitude;
		this.flag = flag;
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
		body.attribute(null, "iLatitude", iLatitude);
		body.attribute(null, "iLongitude", iLongitude);
		body.attribute(null, "flag", flag);
		// This is the same checksum as in the other request classes that carry one: the MD5 over
		// Config.C_S, the literal and rKey.
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
	}

	@Override
	protected String action() {
		return "driver_findgoods_map";
	}

}
