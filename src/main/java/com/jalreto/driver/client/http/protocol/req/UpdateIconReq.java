/*
 * Builds the shipper_head_Img_pic request, whose content is only an image file: setBody writes no
 * attributes and getFileData returns the file bytes.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.cj.comm.FileUtils;
import org.xmlpull.v1.XmlSerializer;

public class UpdateIconReq extends BaseREQ {

    private String imgUrl = "";

    public UpdateIconReq(String imgurl) {
        imgUrl = imgurl;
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
    }

    @Override
    protected String action() {
        return "shipper_head_Img_pic";
    }

    @Override
    public byte[] getFileData() {
        // The path given to the constructor is turned into bytes by org.cj.comm FileUtils each
        // time this is called.
        return FileUtils.toByteArray(imgUrl);
    }

}
