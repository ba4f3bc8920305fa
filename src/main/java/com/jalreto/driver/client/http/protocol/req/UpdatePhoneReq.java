/*
 * Builds a request carrying a new phone number under new_tel, with a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class UpdatePhoneReq extends BaseREQ {

    /**
     * Public and not final, so a value assigned after construction replaces the constructor's one,
     * since setBody reads it only when it runs.
     */
    public String newphone = "";

    public UpdatePhoneReq(String phone) {
        newphone = phone;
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
        xs.attribute(null, "new_tel", newphone);
    }

    @Override
    protected String action() {
        return null;
    }

}
