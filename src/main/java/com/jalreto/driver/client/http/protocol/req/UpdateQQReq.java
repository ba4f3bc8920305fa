/*
 * Builds the shipper_user_modifyqq request, whose single attribute qq holds the value given to the
 * constructor.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class UpdateQQReq extends BaseREQ {

    private String mQQ;

    public UpdateQQReq(String qq) {
        mQQ = qq;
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
        // The value is written exactly as passed, with no trimming or checks.
        xs.attribute(null, "qq", mQQ);
    }

    @Override
    protected String action() {
        return "shipper_user_modifyqq";
    }

}
