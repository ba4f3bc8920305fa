package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class AddUserManageReq extends BaseREQ {

	private String mEt_Tel = "", mPwd = "", mUserName = "";
	private int juniorState = 0;

	public AddUserManageReq(String mEt_Tel, String mPwd, String mUserName,int juniorState) {

		this.mEt_Tel = mEt_Tel;
		this.mPwd = mPwd;
		this.mUserName = mUserName;
		this.juniorState = juniorState;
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
		xs.attribute(null, "petName", mUserName);
		xs.attribute(null, "user_tel", mEt_Tel);
		xs.attribute(null, "user_pwd", FileUtils.MD5.getMD5(mPwd));
		xs.attribute(null, "userState", Integer.toString(juniorState));
	}

	@Override
	protected String action() {
		return "add_user_manage";
	}

}
