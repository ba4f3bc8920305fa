/*
 * Builds the ownerFindDriver_map request from a position and a distance, all kept as strings and
 * written as three attributes.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class PreciseFindCarMapReq extends BaseREQ {

private String	mLantitude;
private String	mLongitude;
private String	distance;

/**
 * Latitude comes first here, but setBody writes iLongitude before iLatitude; attribute order
 * carries no meaning in XML.
 */
public PreciseFindCarMapReq(String lantitude, String longitude, String distance) {
    mLantitude = lantitude;
    mLongitude = longitude;
    this.distance = distance;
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

    xs.attribute(null, "iLongitude", mLongitude);
    xs.attribute(null, "iLatitude", mLantitude);
    xs.attribute(null, "distance", distance);
    }

    @Override
    protected String action() {
        return "ownerFindDriver_map";
    }

}
