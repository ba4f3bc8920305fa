/*
 * Builds the mobile_AddRestGoods request from an id, a weight, a payment amount and a password,
 * sent with a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class PaidAddGoodsReq extends BaseREQ {

    private String id;
    private String weight;
    private String paymentAmount;
    private String paidPass;

    /**
     * Arguments are id, weight, amount, password; the constructor assigns them in a different
     * order, which changes nothing.
     */
    public PaidAddGoodsReq(String id, String weight, String paymentAmount,
                           String paidPass) {
        super();
        this.paymentAmount = paymentAmount;
        this.paidPass = paidPass;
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
        xs.attribute(null, "weight", weight);
        xs.attribute(null, "paymentAmount", paymentAmount);
        // The password is never written as given: only the result of FileUtils.MD5.getMD5 on it is
        // sent under paidPass.
        xs.attribute(null, "paidPass", FileUtils.MD5.getMD5(paidPass));
    }

    @Override
    protected String action() {
        return "mobile_AddRestGoods";
    }

}
