/*
 * Request for the driver_apply_goods_pic action that writes an id, a checksum and a weight as XML
 * attributes and supplies the image at imgUrl as file data through getFileData. It reports needing
 * a sid but no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

//抢到货上传凭证
public class ApplyGoodsPicReq extends BaseREQ {
    private String id;
    private String imgUrl = "";
    private String weight = "";

    public ApplyGoodsPicReq(String id, String imgUrl, String weight) {
        this.imgUrl = imgUrl;
        this.id = id;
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
        xs.attribute(null, "id", id);
        // checksum is the MD5 of Config.C_S, a fixed literal and rKey joined in that order; the
        // certify requests use the same formula.
        xs.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
        xs.attribute(null, "weight", weight);
    }

    @Override
    protected String action() {
        return "driver_apply_goods_pic";
    }

    @Override
    public byte[] getFileData() {
        // The image goes out as file data, not as an attribute, so imgUrl never appears in the
        // body.
        return FileUtils.toByteArray(imgUrl);
    }
}
