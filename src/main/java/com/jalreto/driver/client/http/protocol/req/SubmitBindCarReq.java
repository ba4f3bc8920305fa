/*
 * Binds the driver to the car whose id is given at construction. The session id is requested and
 * the channel id is not.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

/**
 * 提交绑定车辆
 *
 */
public class SubmitBindCarReq extends BaseREQ{
    private String carId;

    public SubmitBindCarReq(String carId) {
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
    protected void setBody(XmlSerializer xmlSerializer) throws Exception {
        // carId is the only body attribute, and no checksum attribute is written for this request.
        xmlSerializer.attribute(null, "carId", carId);
    }

    @Override
    protected String action() {
        return "submit_bind_car";
    }
}
