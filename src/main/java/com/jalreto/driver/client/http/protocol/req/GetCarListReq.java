/*
 * Asks for a page of car records for a position and a date range. The seven constructor values are
 * kept as fields and written by setBody as id, longitude, latitude, startId, sum, startData and
 * stopData.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class GetCarListReq extends BaseREQ {

	private String id;
	private String longitude = "0";// 经度
	private String latitude = "0";// 纬度
	private int startId, sum;
	private String startData, stopData;

	public GetCarListReq(final String id, int stratId, int sum,
			String longitude, String layitude, String startData, String stopData) {
		startId = stratId;
		this.sum = sum;
		this.longitude = longitude;
		this.latitude = layitude;
		this.id = id;
		this.startData = startData;
		this.stopData = stopData;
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
		xs.attribute(null, "longitude", longitude);
		xs.attribute(null, "latitude", latitude);
		// The int paging values become decimal text, so startId 40 and sum 20 are written as "40"
		// and "20". The date strings pass through unchanged.
		xs.attribute(null, "startId", Integer.toString(startId));
		xs.attribute(null, "sum", Integer.toString(sum));
		xs.attribute(null, "startData", startData);
		xs.attribute(null, "stopData", stopData);

	}

	@Override
	protected String action() {
		return "shipper_car_list";
	}

}
