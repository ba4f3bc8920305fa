/*
 * Describes a shipper_goods_details call for one goods id: setBody writes the id and a checksum,
 * and the overrides return true for needSid and false for needChid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class GetGoodsDetailReq extends BaseREQ {
	private String id;

	public GetGoodsDetailReq(String id) {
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
	protected void setBody(XmlSerializer xs) throws Exception {
		xs.attribute(null, "id", id);
		// The digest is MD5 of Config.C_S, the literal and the inherited rKey joined in that
		// order, so changing either the order or the text changes it.
		xs.attribute(null, "checksum", FileUtils.MD5
				.getMD5(Config.C_S + "CHECKSUM_SALT" + rKey));
	}

	@Override
	protected String action() {
		return "shipper_goods_details";
	}

}
