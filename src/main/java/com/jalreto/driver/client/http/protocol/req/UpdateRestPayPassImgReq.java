/*
 * Builds the shensu_upload_pic request: the image file goes out as file data, while setBody sends
 * only the caller's tag value and a fixed type of "1".
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.cj.comm.FileUtils;
import org.xmlpull.v1.XmlSerializer;

public class UpdateRestPayPassImgReq extends BaseREQ {

    private String mImgUrl;
    private String mType;

    /**
     * imgurl feeds getFileData only, and the type argument is written to the tag attribute, not to
     * type.
     */
    public UpdateRestPayPassImgReq(String imgurl, String type) {
        mImgUrl = imgurl;
        mType = type;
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
        xs.attribute(null, "tag", mType);
        xs.attribute(null, "type", "1");
    }

    @Override
    protected String action() {
        return "shensu_upload_pic";
    }

    @Override
    public byte[] getFileData() {
        return FileUtils.toByteArray(mImgUrl);
    }

}
