package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

/**
 * 我的车辆位置 (子账号司机的车辆), 回复 GetMyCarMapResp
 */
public class GetMyCarMapReq extends BaseREQ {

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

	}

	@Override
	protected String action() {
		return "get_my_car_map";
	}

}
