/*
 * Builds the shipper_goods_submit request from a GoodsDetails object: setBody copies its route,
 * timing, vehicle, cost, coordinate, user and flag fields into attributes, and getFileData adds
 * the bytes of its image file.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.object.GoodsDetails;

import org.cj.comm.FileUtils;
import org.xmlpull.v1.XmlSerializer;

public class SendGoodsReq extends BaseREQ {

    /**
     * Package-private and read only during setBody and getFileData, so edits made to this object
     * before sending are what gets serialized.
     */
    GoodsDetails goodsDetails;

    public SendGoodsReq(GoodsDetails goodsDetails) {
        super();
        this.goodsDetails = goodsDetails;
    }

    /**
     * The only request in these files that reports true for both needChid and needSid.
     */
    @Override
    protected boolean needChid() {
        return true;
    }

    @Override
    protected boolean needSid() {
        return true;
    }

    @Override
    protected void setBody(XmlSerializer xs) throws Exception {

        // goodsId is written only for a non-null, non-empty id; for a null or "" id the attribute
        // is left out entirely rather than sent blank.
        if (goodsDetails.getId() != null && goodsDetails.getId().length() > 0) {

            xs.attribute(null, "goodsId", goodsDetails.getId());
        }

        xs.attribute(null, "endAddress", goodsDetails.getEndAddress());
        xs
        .attribute(
                null,
                "endDetailAddress",
                goodsDetails.getEndDetailAddress());
        xs.attribute(null, "entruckTime", goodsDetails.getEntruckTime());
        xs.attribute(null, "remarks", goodsDetails.getRemarks());
        xs.attribute(null, "startAddress", goodsDetails.getStartAddress());
        xs.attribute(
                null,
                "startDetailAddress",
                goodsDetails.getStartDetailAddress());
        xs.attribute(null, "unloadTime", goodsDetails.getUnloadTime());
        xs.attribute(null, "carLength", goodsDetails.getCarLength());
        xs.attribute(null, "carType", goodsDetails.getCarType());
        // Float fields are turned into text with Float.toString, e.g. 12.5f becomes "12.5" and 3f
        // becomes "3.0".
        xs.attribute(null, "compensateUnit",
                Float.toString(goodsDetails.getCompensateUnit()));
        xs.attribute(null, "entruckCost", goodsDetails.getEntruckCost());
        xs.attribute(null, "freightUnit",
                Float.toString(goodsDetails.getFreightUnit()));
        xs.attribute(null, "goodsType", goodsDetails.getGoodsType());
        xs.attribute(null, "lossRate",
                Float.toString(goodsDetails.getLossRate()));
        xs.attribute(null, "unloadCost", goodsDetails.getUnloadCost());
        xs.attribute(null, "weight", goodsDetails.getWeight());

        xs.attribute(null, "startLongitude", goodsDetails.getStartLongitude());
        xs.attribute(null, "startLatitude", goodsDetails.getStartLatitude());
        xs.attribute(null, "endLongitude", goodsDetails.getEndLongitude());
        xs.attribute(null, "endLatitude", goodsDetails.getEndLatitude());
        xs.attribute(null, "loadUserId", goodsDetails.getLoadUserId());
        xs.attribute(null, "recevUserId", goodsDetails.getRecevUserId());

        xs.attribute(null, "isBaozhengjin", goodsDetails.getIsBaozhengjin());
        xs.attribute(null, "isMianfei", goodsDetails.getIsMianfei());
        xs.attribute(null, "isTuijian", goodsDetails.getIsTuijian());

        // The int from getGoodsSumType is sent under the different name genre, e.g. 2 as "2".
        xs.attribute(null, "genre",
                Integer.toString(goodsDetails.getGoodsSumType()));
    }

    @Override
    protected String action() {
        return "shipper_goods_submit";
    }

    @Override
    public byte[] getFileData() {
        // Uses org.cj.comm FileUtils, not the utils FileUtils that the hashing requests import;
        // the path from getImageUrl is turned into the bytes sent with the request.
        return FileUtils.toByteArray(goodsDetails.getImageUrl());
    }
}
