/*
 * Builds the shipper_goods_GoodsUpdateOptUser request: a state and a record id plus the id, phone
 * and nickname of a GoodsAdmin, sent with a sid and no chid.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.object.GoodsAdmin;

import org.xmlpull.v1.XmlSerializer;

public class SetWayBillGoodsAdminReq extends BaseREQ {

    private String state;
    private String id;
    private GoodsAdmin goodsAdmin;

    /**
     * The GoodsAdmin arrives as user and is held as is; its getters are called only when setBody
     * runs.
     */
    public SetWayBillGoodsAdminReq(String state, String id, GoodsAdmin user) {
        super();
        this.state = state;
        this.id = id;
        this.goodsAdmin = user;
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
        xs.attribute(null, "state", state);
        xs.attribute(null, "id", id);
        // All three user attributes come from the same GoodsAdmin, so it must be non-null by the
        // time setBody runs.
        xs.attribute(null, "userId", goodsAdmin.getId());
        xs.attribute(null, "userTel", goodsAdmin.getTel());
        xs.attribute(null, "userNickName", goodsAdmin.getNickName());
    }

    @Override
    protected String action() {
        return "shipper_goods_GoodsUpdateOptUser";
    }

}
