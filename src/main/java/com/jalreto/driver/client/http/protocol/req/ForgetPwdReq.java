/*
 * Resets a password by phone number. setBody writes tel as given and new_pwd as the getMD5 result
 * of the new password.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.cj.comm.FileUtils;
import org.xmlpull.v1.XmlSerializer;

public class ForgetPwdReq extends BaseREQ {

	private String mTel;
	private String mPwd;

	/**
	 * 构造函数
	 * 
	 * @param tel
	 *            手机号
	 * @param pwd
	 *            新密码
	 */
	public ForgetPwdReq(String tel, String pwd) {
		mTel = tel;
		mPwd = pwd;
	}

	@Override
	protected boolean needChid() {
		return false;
	}

	/**
	 * This is the only request in this listing whose needSid returns false; all the others return
	 * true.
	 */
	@Override
	protected boolean needSid() {
		return false;
	}

	@Override
	protected void setBody(XmlSerializer xs) throws Exception {
		xs.attribute(null, "tel", mTel);
		xs.attribute(null, "new_pwd", FileUtils.MD5.getMD5(mPwd));
	}

	@Override
	protected String action() {
		return "shipper_user_retrieve_pwd";
	}

}
