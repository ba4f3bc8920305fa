/*
 * Reports that the truck for the given record has arrived and is waiting to be loaded, using the
 * arrivedOwner action and requesting the session id.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

/**
 * 已到头货车等待装货
 *
 */
public class WantLoadingReq extends BaseREQ{
    private String id;

    public WantLoadingReq(String id){
        this.id = id;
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
        // The id is the only attribute, and no checksum is added.
        xmlSerializer.attribute(null, "id", id);
    }

    @Override
    protected String action() {
        return "arrivedOwner";
    }
}
