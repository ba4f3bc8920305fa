/*
 * Builds the shipper_update_petName request with the new nickname sent under petName.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class UpdateNickNameReq extends BaseREQ {

    private String mNickName;

    public UpdateNickNameReq(String nickname) {
        mNickName = nickname;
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
        // Same petName attribute name that RegisterReq uses for the user name; the value is
        // written unchanged.
        xs.attribute(null, "petName", mNickName);
    }

    @Override
    protected String action() {
        return "shipper_update_petName";
    }

}
