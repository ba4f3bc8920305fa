/*
 * Changes the logged-in user's password, sending the old and new values given at construction. The
 * checksum ties both values to the session id. The session id flag is set and the channel id flag
 * is not.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * 修改密码
 * 
 */
public class ModifyPwdReq extends BaseREQ {
	public String user_oldpwd;
	public String user_newpwd;

	public ModifyPwdReq(String user_oldpwd, String user_newpwd) {
		this.user_oldpwd = user_oldpwd;
		this.user_newpwd = user_newpwd;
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
		// Both passwords go out exactly as passed in. This class applies no MD5 to them, unlike
		// LoginReq__.
		xmlSerializer.attribute(null, "user_oldpwd", user_oldpwd);
		xmlSerializer.attribute(null, "user_newpwd", user_newpwd);
		// The salt literal sits between the old and new passwords, so swapping the two values
		// produces a different checksum.
		xmlSerializer.attribute(null, "checksum", FileUtils.MD5.getMD5(Config.SID + user_oldpwd + "CHECKSUM_SALT"
				+ user_newpwd + rKey));
	}

	@Override
	protected String action() {
		return "driver_user_modifypwd";
	}

}
