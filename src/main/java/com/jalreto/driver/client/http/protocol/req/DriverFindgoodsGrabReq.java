/*
 * Builds the grab-order request, driver_findgoods_grab, which carries the goods id, the driver id,
 * the pay password and the amount.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: DriverFindgoodsGrabReq
 * @Description: 抢单
 * 
 */
public class DriverFindgoodsGrabReq extends BaseREQ {
	
	private String goodsId;
	private String payPass;
	private String amount;
	private String driverId;

	@Override
	protected boolean needChid() {
		return false;
	}

	/**
	 * The fields are stored as given, so the password stays in plain form in this object until
	 * setBody hashes it.
	 */
	public DriverFindgoodsGrabReq(String goodsId, String payPass, String amount,String driverId) {
		this.goodsId = goodsId;
		this.payPass = payPass;
		this.amount = amount;
		this.driverId = driverId;
	}

	@Override
	protected boolean needSid() {
		return true;
	}

	@Override
	protected void setBody(XmlSerializer body) throws Exception {
		body.attribute(null, "goodsId", goodsId);
		// The driverId field goes out under the attribute name grabSingleDriver_id.
		body.attribute(null, "grabSingleDriver_id", driverId);
		// Only the MD5 digest of the pay password is written, never the text itself.
		body.attribute(null, "payPWD", FileUtils.MD5.getMD5(payPass));
		body.attribute(null, "amount", amount);
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
	}

	@Override
	protected String action() {
		return "driver_findgoods_grab";
	}

}
