/*
 * Builds the usr_feedback request, which puts the caller's content text and a fixed type into the
 * XML body.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class UsrFeedbackReq extends BaseREQ {
    public String content;

    public UsrFeedbackReq(String content) {
        this.content = content;
    }

    /**
     * Unlike the two upload requests, this one returns true for needChid as well as needSid.
     */
    @Override
    protected boolean needChid() {
        return true;
    }

    @Override
    protected boolean needSid() {
        return true;
    }

    @Override
    protected void setBody(XmlSerializer s) throws Exception {
        s.attribute(null, "content", content);
        // type is always the constant "1", and the constructor cannot change it.
        s.attribute(null, "type", "1");

    }

    @Override
    protected String action() {
        return "usr_feedback";
    }

}
