/*
 * Pages through free goods lists, picking one of two actions by isAll while the body stays the
 * same; userName is read from IApp each time setBody runs, not when the request is built.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class GetMianFeiListReq extends BaseREQ {
	private int startId;
	private int sum;
	/**
	 * Defaults to false, so the two-argument constructor targets shipper_goods_free_list.
	 */
	private boolean isAll = false;

	public GetMianFeiListReq(int startId, int sum) {
		this.startId = startId;
		this.sum = sum;
	}

	public GetMianFeiListReq(int startId, int sum, boolean isAll) {
		this.startId = startId;
		this.sum = sum;
		this.isAll = isAll;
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
		xs.attribute(null, "startId", Integer.toString(startId));
		xs.attribute(null, "userName", IApp.get().getUserId_2());
		xs.attribute(null, "sum", Integer.toString(sum));
		xs.attribute(null, "checksum", FileUtils.MD5
				.getMD5(Config.C_S + "CHECKSUM_SALT" + rKey));
	}

	@Override
	protected String action() {
		// For example new GetMianFeiListReq(0, 10, true) sends shipper_searchOtherFreeGoods;
		// passing false or using the shorter constructor sends shipper_goods_free_list.
		return isAll ? "shipper_searchOtherFreeGoods"
				: "shipper_goods_free_list";
	}
}
