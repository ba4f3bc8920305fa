/*
 * Uploads a loading or weighing photo together with a weight for one record. setBody writes the id
 * and the weight as attributes, while getFileData reads the image at mImgUrl and returns it as
 * bytes.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * 上传装车以及车辆称重的图片和重量
 *
 */
public class UploadLoadWeightReq extends BaseREQ {
    private String id;
    private String mImgUrl;
    private String mWeight;

    public UploadLoadWeightReq(String id, String mImgUrl, String mWeight) {
        this.id = id;
        this.mImgUrl = mImgUrl;
        this.mWeight = mWeight;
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
        // The weight is sent as the caller's string with no check. The image location itself is
        // never written as an attribute.
        xmlSerializer.attribute(null, "id", id);
        xmlSerializer.attribute(null, "weight", mWeight);
    }

    @Override
    protected String action() {
        return "driver_upload_goods_pic";
    }

    /**
     * The image is read again on every call, so it must still be present at mImgUrl whenever this
     * runs.
     */
    @Override
    public byte[] getFileData() {
        return FileUtils.toByteArray(mImgUrl);
    }
}
