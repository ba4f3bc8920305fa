/*
 * Builds the shipper_certify_name_sub request, which sends the given name and ID strings as two
 * attributes of the XML body and attaches no file.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class UploadIDInfo extends BaseREQ {
    private String name;
    private String ID;

    public UploadIDInfo(String sName, String sID) {
        name = sName;
        ID = sID;
    }

    protected boolean needChid() {
        return false;
    }

    protected boolean needSid() {
        return true;
    }

    /**
     * Both strings are written exactly as passed to the constructor, with no trimming or checks.
     */
    protected void setBody(XmlSerializer s) throws Exception {
        s.attribute(null, "name", name);
        s.attribute(null, "ID", ID);
    }

    protected String action() {
        return "shipper_certify_name_sub";
    }

}
