/*
 * Builds the shensu_addShensu request from a name and a code, written as shensu_name and
 * shensu_code with a fixed type of "1".
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class UpdateResetPayPassInfoReq extends BaseREQ {

    private String mName;
    private String mCode;


    public UpdateResetPayPassInfoReq(String name, String code) {
        mName = name;
        mCode = code;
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
        xs.attribute(null, "shensu_name", mName);
        xs.attribute(null, "shensu_code", mCode);
        // type is the constant "1" here, as it is in the matching image request
        // UpdateRestPayPassImgReq.
        xs.attribute(null, "type", "1");
    }

    @Override
    protected String action() {
        return "shensu_addShensu";
    }

}
