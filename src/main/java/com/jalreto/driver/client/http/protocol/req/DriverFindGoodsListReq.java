/*
 * Builds the paged goods-source list query sent as driver_findgoods_list. The constructor stores
 * nine values, and setBody writes each one as an XML attribute and then adds the checksum.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: DriverFindGoodsListReq
 * @Description: 查找货源列表
 * 
 */
public class DriverFindGoodsListReq extends BaseREQ {

	public String fromCity;
	public String toCity;
	public String iLatitude;
	public String iLongitude;
	public int startId;
	public int sum;
	public String flag;
	private String cityFrom;
	private String cityTo;

	/**
	 * The argument order differs from the attribute order: cityFrom and cityTo come third and
	 * fourth here but are written last, so callers must not swap them with fromCity and toCity.
	 */
	public DriverFindGoodsListReq(String fromCity, String toCity, String cityFrom,
			String cityTo, String iLatitude, String iLongitude, int startId,
			int sum, String flag) {
		this.fromCity = fromCity;
		this.toCity = toCity;
		this.iLatitude = iLatitude;
		this.iLongitude = iLongitude;
		this.startId = startId;
		this.sum = sum;
		this.flag = flag;
		this.cityFrom = cityFrom;
		this.cityTo = cityTo;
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
		body.attribute(null, "fromCity", fromCity);
		body.attribute(null, "toCity", toCity);
		body.attribute(null, "iLatitude", iLatitude);
		body.attribute(null, "iLongitude", iLongitude);
		// startId and sum are ints turned into decimal text by concatenation; for example, startId
		// 20 and sum 10 are sent as "20" and "10".
		body.attribute(null, "startId", startId + "");
		body.attribute(null, "sum", sum + "");
		body.attribute(null, "flag", flag);
		body.attribute(null, "cityFrom", cityFrom);
		body.attribute(null, "cityTo", cityTo);
		// The checksum depends only on Config.C_S, the literal and rKey, not on any of the query
		// fields above.
		body.attribute(null, "checksum",
				FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
	}

	@Override
	protected String action() {
		return "driver_findgoods_list";
	}

}
