/*
 * Fetches the reviews written about the current driver. The body is only a checksum, and the flags
 * ask for the session id without the channel id.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/***
 * 获取我的评语
 *
 */
public class MyJudgeReq extends BaseREQ {

    @Override
    protected boolean needChid() {
        return false;
    }

    @Override
    protected boolean needSid() {
        return true;
    }

    @Override
    protected void setBody(XmlSerializer xml) throws Exception {
        // The checksum follows the same recipe as the other parameterless requests: C_S, the salt
        // literal and rKey concatenated, then hashed with MD5.
        xml.attribute(
                null,
                "checksum",
                FileUtils.MD5.getMD5(Config.C_S + "CHECKSUM_SALT"
                        + rKey));

    }

    @Override
    protected String action() {
        return "driver_user_mypj";
    }

}
