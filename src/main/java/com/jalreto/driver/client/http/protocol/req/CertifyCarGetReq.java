/*
 * Request for the driver_certify_car_get action whose body holds only the checksum and carId; it
 * reports needing a sid but no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

//获取车辆认证
public class CertifyCarGetReq extends BaseREQ {
    private String carId;

    public CertifyCarGetReq(String carId) {
        this.carId = carId;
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
        // Same checksum formula as the other requests: MD5 of Config.C_S, a fixed literal and
        // rKey.
        xs.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
        xs.attribute(null, "carId", carId);
    }

    @Override
    protected String action() {
        return "driver_certify_car_get";
    }
}
