/*
 * Builds the driver_recommend request carrying a phone number under tel, with a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class RecommendReq extends BaseREQ {

    private String tel;

    public RecommendReq(String tel) {
        this.tel = tel;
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
        xs.attribute(null, "tel", tel);
        // state is a fixed "1" on every request; the constructor has no way to change it.
        xs.attribute(null, "state", "1");
    }

    @Override
    protected String action() {
        return "driver_recommend";
    }

}
