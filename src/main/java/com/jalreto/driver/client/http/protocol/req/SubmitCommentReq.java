/*
 * Builds the owner_user_mypj request carrying a score, comment text and waybill id as three string
 * attributes.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class SubmitCommentReq extends BaseREQ {

    private String score;
    private String context;
    private String waybillId;

    /**
     * Arguments arrive as score, context, waybillId; score is a string, so any number formatting
     * is the caller's job.
     */
    public SubmitCommentReq(String score, String context, String waybillId) {
        this.score = score;
        this.context = context;
        this.waybillId = waybillId;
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
        xs.attribute(null, "score", score);
        // The serializer escapes markup characters in context when writing the attribute value.
        xs.attribute(null, "context", context);
        xs.attribute(null, "waybillId", waybillId);
    }

    @Override
    protected String action() {
        return "owner_user_mypj";
    }

}
