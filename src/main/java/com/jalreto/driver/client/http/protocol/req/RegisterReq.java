/*
 * Builds the shipper_user_reg_submit registration request from a Register object; it asks for a
 * chid and no sid and wraps its fields in its own user element.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.object.Register;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class RegisterReq extends BaseREQ {

    private Register register;

    public RegisterReq(Register register) {
        this.register = register;
    }

    @Override
    protected boolean needChid() {
        return true;
    }

    @Override
    protected boolean needSid() {
        return false;
    }

    @Override
    protected void setBody(XmlSerializer xs) throws Exception {
        // Opening user here puts every following attribute on that child element, so it must be
        // closed with the same name once all are written.
        xs.startTag(null, "user");
        xs.attribute(null, "user_tel", register.getTel());
        xs.attribute(null, "invitation_code", register.getInviteCode());
        xs.attribute(null, "vccode", register.getValidateCode());
        xs.attribute(null, "user_pwd", FileUtils.MD5.getMD5(register.getPass()));
        xs.attribute(null, "petName", register.getUserName());
        xs.attribute(null, "ch_id", "000000");
        xs.attribute(null, "r_key", String.valueOf(rKey));
        xs.attribute(null, "c_s", String.valueOf(Config.C_S));
        // The checksum input is tel, then the raw password, then the fixed literal, then rKey,
        // joined with no separators, e.g. tel "123" and pass "abc" give "123abc" followed by the
        // literal and rKey; changing the order changes the result.
        xs.attribute(null, "checksum", FileUtils.MD5.getMD5(register.getTel()
                + register.getPass() + "CHECKSUM_SALT_PLACEHOLDER" + rKey));
        xs.endTag(null, "user");
    }

    @Override
    protected String action() {
        return "shipper_user_reg_submit";
    }
}
