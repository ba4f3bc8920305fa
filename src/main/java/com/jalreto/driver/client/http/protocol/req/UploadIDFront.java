/*
 * Builds the shipper_certify_name_pic request: the XML body carries only the numeric id, and the
 * image goes separately as raw bytes from getFileData.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.cj.comm.FileUtils;
import org.xmlpull.v1.XmlSerializer;

/**
 * //上传身份证正面
 */
public class UploadIDFront extends BaseREQ {
    private int ID;
    private String ImgUrl;

    public UploadIDFront(int id, String imgUrl) {
        ID = id;
        ImgUrl = imgUrl;
    }

    protected boolean needChid() {
        return false;
    }

    protected boolean needSid() {
        return true;
    }

    /**
     * Only id is written here, and ImgUrl does not appear in the XML body.
     */
    protected void setBody(XmlSerializer s) throws Exception {
        s.attribute(null, "id", String.valueOf(ID));
    }

    protected String action() {
        return "shipper_certify_name_pic";
    }

    @Override
    public byte[] getFileData() {
        // Reads the bytes at ImgUrl through FileUtils on every call, without caching them.
        return FileUtils.toByteArray(ImgUrl);
    }
}
