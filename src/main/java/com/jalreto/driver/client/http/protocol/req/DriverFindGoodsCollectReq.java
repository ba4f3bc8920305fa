/*
 * Request for driver_findgoods_collect; callers set the public id and op fields directly, as no
 * constructor takes them. It reports needing neither a sid nor a chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

//司机收藏货源
public class DriverFindGoodsCollectReq extends BaseREQ {

    public String id;
    public int op;

    @Override
    protected boolean needChid() {
        return false;
    }

    @Override
    protected boolean needSid() {
        return false;
    }

    @Override
    protected void setBody(XmlSerializer xs) throws Exception {

        xs.attribute(null, "id", id);
        // op is written as its decimal string, so op 1 becomes "1".
        xs.attribute(null, "op", op + "");
    }

    @Override
    protected String action() {
        return "driver_findgoods_collect";
    }
}
