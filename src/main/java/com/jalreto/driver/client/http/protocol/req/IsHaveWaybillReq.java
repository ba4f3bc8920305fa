/*
 * Asks the server whether a driver has already received a waybill for a given goods item. Both ids
 * are fixed at construction and written after the checksum. The flags request the session id and
 * leave out the channel id.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * 是否接到了运单
 *
 */
public class IsHaveWaybillReq extends BaseREQ {
    private String driverId;
    private String goodsId;

    public IsHaveWaybillReq(String driverId, String goodsId) {
        this.driverId = driverId;
        this.goodsId = goodsId;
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
        // The checksum uses only C_S, the salt literal and rKey. The driverId and goodsId written
        // next are not part of it, so different ids give the same checksum.
        xmlSerializer.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.C_S + "CHECKSUM_SALT" + rKey));
        xmlSerializer.attribute(null, "driverId", driverId);
        xmlSerializer.attribute(null, "goodsId", goodsId);
    }

    @Override
    protected String action() {
        return "check_history_cartage";
    }
}
