/*
 * Builds the shipper_ok_loading request, writing the same id, iAllow and actualLoading attributes
 * as OkGoodsReq; only the action name differs.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class OkLoadingReq extends BaseREQ {

    private String id;
    private String weight;
    private String iAllow;

    /**
     * Callers pass weight last, and it goes out as actualLoading, not weight.
     */
    public OkLoadingReq(String id, String iAllow, String weight) {
        super();
        this.id = id;
        this.iAllow = iAllow;
        this.weight = weight;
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
        // Attribute calls attach to the tag the serializer has open, so they must run before any
        // child or text is written to it.
        xs.attribute(null, "id", id);
        xs.attribute(null, "iAllow", iAllow);
        xs.attribute(null, "actualLoading", weight);
    }

    @Override
    protected String action() {
        return "shipper_ok_loading";
    }

}
