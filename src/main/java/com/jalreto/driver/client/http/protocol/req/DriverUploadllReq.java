/*
 * Reports a position. Latitude, longitude and address name are public string fields set by the
 * constructor. setBody writes them, followed by a checksum computed from Config.C_S, a fixed text
 * and the inherited rKey.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class DriverUploadllReq extends BaseREQ {
	public String iLatitude;
	public String iLongitude;
	public String addressName;

	public DriverUploadllReq(String iLatitude, String iLongitude,
			String addressName) {
		this.iLatitude = iLatitude;
		this.iLongitude = iLongitude;
		this.addressName = addressName;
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
        xs.attribute(null, "iLatitude", iLatitude);
        xs.attribute(null, "iLongitude", iLongitude);
        // Appending "" turns a null address into the text "null", so this attribute always gets a
        // value.
        xs.attribute(null, "addressName", addressName+"");
        // The three parts are joined in this order before getMD5. The checksum therefore depends
        // on the value rKey holds at the moment setBody runs.
        xs.attribute(null, "checksum",
        		FileUtils.MD5.getMD5(Config.C_S + "YOUR_CHECKSUM_SALT" + rKey));
	}

	@Override
	protected String action() {
		return "driver_upload_ll";
	}

}
