/*
 * Request for driver_certify_driver_pic: the body carries the checksum and id, and the image at
 * imgUrl goes out as file data through getFileData. It reports needing a sid but no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

//司机认证上传证件
public class CertifyNamePicReq extends BaseREQ {
    private String id;
    private String imgUrl = "";

    public CertifyNamePicReq(String id, String imgUrl) {
        this.id = id;
        this.imgUrl = imgUrl;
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
        xs.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
        xs.attribute(null, "id", id);
    }

    @Override
    protected String action() {
        return "driver_certify_driver_pic";
    }

    @Override
    public byte[] getFileData() {
        // The only constructor always assigns imgUrl, so the path the caller passes is what
        // FileUtils.toByteArray reads.
        return FileUtils.toByteArray(imgUrl);
    }

}
