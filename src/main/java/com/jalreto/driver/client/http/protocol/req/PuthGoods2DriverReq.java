/*
 * Builds the mobile_pushGoods request, which names one driver and a goods id string under
 * driver_id and ids.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class PuthGoods2DriverReq extends BaseREQ {

    private String driverId;
    private String goodsIds;

    /**
     * goodsid is passed through as the ids attribute with no splitting or joining here, and
     * driverid becomes driver_id.
     */
    public PuthGoods2DriverReq(String driverid, String goodsid) {
        this.driverId = driverid;
        this.goodsIds = goodsid;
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
        xs.attribute(null, "driver_id", driverId);
        xs.attribute(null, "ids", goodsIds);

    }

    @Override
    protected String action() {
        return "mobile_pushGoods";
    }

}
