/*
 * Switches the driver on or off duty by sending an op code under the driver_user_order action. The
 * session id is requested.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

/**
 * 上下班操作
 *
 */
public class WorkOnReq extends BaseREQ{
    /**
     * The initial 1 is always overwritten, because the only constructor assigns op.
     */
    private int op = 1;

    public WorkOnReq(int op){
        this.op = op;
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
    protected void setBody(XmlSerializer xmlSerializer) throws Exception {
        // op is written as decimal text, so an op of 0 becomes "0". No range check is made here.
        xmlSerializer.attribute(null, "op", Integer.toString(op));
    }

    @Override
    protected String action() {
        return "driver_user_order";
    }
}
