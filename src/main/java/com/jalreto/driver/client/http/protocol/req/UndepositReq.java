/*
 * Builds the mobile_tixian request with an amount, a bank id and a payment password, plus a fixed
 * type of "1".
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class UndepositReq extends BaseREQ {

    private String mMoney;
    private String mBankID;
    private String mpayPWD;

    public UndepositReq(String money, String bankid, String paypwd) {
        mMoney = money;
        mBankID = bankid;
        mpayPWD = paypwd;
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
        // type is hard-coded to "1" on every request; the constructor cannot set it.
        xs.attribute(null, "type", "1");
        xs.attribute(null, "amount", mMoney);
        xs.attribute(null, "bankid", mBankID);
        // The password is sent only as the FileUtils.MD5.getMD5 result, never as given.
        xs.attribute(null, "payPWD", FileUtils.MD5.getMD5(mpayPWD));
    }

    @Override
    protected String action() {
        return "mobile_tixian";
    }

}
