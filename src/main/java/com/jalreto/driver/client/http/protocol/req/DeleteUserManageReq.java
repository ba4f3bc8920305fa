/*
 * Request for the deleteUserManageId action that writes only the given id as an attribute, with no
 * checksum; it reports needing a sid but no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

//删除用户管理
public class DeleteUserManageReq extends BaseREQ {
    private String id;

    public DeleteUserManageReq(String id) {
        this.id = id;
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
    }

    @Override
    protected String action() {
        return "deleteUserManageId";
    }
}
