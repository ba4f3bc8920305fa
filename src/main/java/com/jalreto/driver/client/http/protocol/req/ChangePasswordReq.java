/*
 * Sends a login-password change. Both passwords are held exactly as given and are passed through
 * the org.cj.comm FileUtils.MD5.getMD5 only when setBody writes user_oldpwd and user_newpwd. The
 * fields therefore hold the raw input, and the attributes hold the getMD5 results.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.cj.comm.FileUtils;
import org.xmlpull.v1.XmlSerializer;

public class ChangePasswordReq extends BaseREQ {

	private String user_oldpwd = "";
	private String user_newpwd = "";

	public ChangePasswordReq(String oldpwd, String newpwd) {
		this.user_oldpwd = oldpwd;
		this.user_newpwd = newpwd;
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
		xs.attribute(null, "user_oldpwd", FileUtils.MD5.getMD5(user_oldpwd));
		xs.attribute(null, "user_newpwd", FileUtils.MD5.getMD5(user_newpwd));
	}

	@Override
	protected String action() {
		return "shipper_user_modifypwd";
	}

}
