/*
 * Builds the shipper_certify_company_pic request: an int id as the only attribute plus the bytes
 * of an image file from getFileData.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.cj.comm.FileUtils;
import org.xmlpull.v1.XmlSerializer;

public class UploadCompanyIDFront extends BaseREQ {

    private int id;
    private String ImgUrl;

    public UploadCompanyIDFront(int pid, String imgurl) {
        id = pid;
        ImgUrl = imgurl;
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
        // The int is sent in decimal, e.g. 7 as "7".
        xs.attribute(null, "id", String.valueOf(id));
    }

    @Override
    protected String action() {
        return "shipper_certify_company_pic";
    }

    @Override
    public byte[] getFileData() {
        // ImgUrl is a path turned into bytes by org.cj.comm FileUtils each time this is called.
        return FileUtils.toByteArray(ImgUrl);
    }

}
