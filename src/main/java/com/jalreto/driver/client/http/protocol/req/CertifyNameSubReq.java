/*
 * Request for driver_certify_driver_sub that writes a user name and a driver number as XML
 * attributes after the checksum; it does not override getFileData and reports needing a sid but no
 * chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

//司机认证提交
public class CertifyNameSubReq extends BaseREQ {

    private String userName;
    private String driverNo;

    public CertifyNameSubReq(String userName, String driverNo) {
        this.userName = userName;
        this.driverNo = driverNo;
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
        // Same checksum formula as the other certify requests: MD5 over Config.C_S, a fixed
        // literal and rKey.
        xs.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.C_S + "xiaomage" + rKey));
        xs.attribute(null, "userName", userName);
        xs.attribute(null, "driverNo", driverNo);
    }

    @Override
    protected String action() {
        return "driver_certify_driver_sub";
    }
}
