/*
 * Builds the ownerFindDriver request: a paging window of startId and sum, filter values read from
 * a FilterCar, and the caller's position, all written as attributes with a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.object.FilterCar;

import org.xmlpull.v1.XmlSerializer;

public class PreciseFindCarReq extends BaseREQ {

    private int startId;
    private int sum;

    /**
     * Its getters are called only when setBody runs, so changes made to this FilterCar before
     * serialization are what gets sent.
     */
    private FilterCar filterCar;

    private String mLantitude;
    private String mLongitude;

    public PreciseFindCarReq(int startId, int sum, FilterCar filterCar,
                             String lantitude, String longitude) {
        this.startId = startId;
        this.sum = sum;
        this.filterCar = filterCar;
        mLantitude = lantitude;
        mLongitude = longitude;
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
        // Paging ints become decimal strings, e.g. startId 20 and sum 10 go out as "20" and "10".
        xs.attribute(null, "startId", Integer.toString(startId));
        xs.attribute(null, "sum", Integer.toString(sum));
        xs.attribute(null, "cityName", filterCar.getCityName());
        xs.attribute(null, "carType", filterCar.getCarType());
        xs.attribute(null, "carLength", filterCar.getCarLength());
        // FilterCar's car weight is sent as weight and its car number as plate.
        xs.attribute(null, "weight", filterCar.getCarWeight());
        xs.attribute(null, "plate", filterCar.getCarNumber());
        xs.attribute(null, "iLongitude", mLongitude);
        xs.attribute(null, "iLatitude", mLantitude);
    }

    @Override
    protected String action() {
        return "ownerFindDriver";
    }

}
