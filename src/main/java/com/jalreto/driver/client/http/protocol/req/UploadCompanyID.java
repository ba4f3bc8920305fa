/*
 * Builds the shipper_certify_company_sub request, which sends one companyName attribute holding
 * the given name, with a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class UploadCompanyID extends BaseREQ {

    private String name;

    public UploadCompanyID(String pname) {
        name = pname;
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
        // The constructor's pname is written unchanged; no file data is attached here, unlike
        // UploadCompanyIDFront.
        xs.attribute(null, "companyName", name);
    }

    @Override
    protected String action() {
        return "shipper_certify_company_sub";
    }

}
