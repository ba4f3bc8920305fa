/*
 * Builds a sub-account add request from a phone, a password, a name and either a numeric state or
 * a car id. setBody writes petName, user_tel, the getMD5 result for the password, userState and,
 * only when a car id is present, carId.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;
import com.jalreto.driver.client.utils.FileUtils;

import org.xmlpull.v1.XmlSerializer;

public class AddUserManageReq extends BaseREQ {

	private String mEt_Tel = "", mPwd = "", mUserName = "";
	private int juniorState = 0;
	private String carId = null;

	public AddUserManageReq(String mEt_Tel, String mPwd, String mUserName,int juniorState) {

		this.mEt_Tel = mEt_Tel;
		this.mPwd = mPwd;
		this.mUserName = mUserName;
		this.juniorState = juniorState;
	}

	// 司机端: 添加子账号并绑定车辆
	public AddUserManageReq(String mEt_Tel, String mPwd, String mUserName, String carId) {
		// Passing 0 makes this form always send userState="0". carId has to be assigned after this
		// call because a this(...) call must come first in a constructor.
		this(mEt_Tel, mPwd, mUserName, 0);
		this.carId = carId;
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
		// A null carId, which is the value left by the first constructor, leaves the carId
		// attribute out entirely.
		if (carId != null) {
			xs.attribute(null, "carId", carId);
		}
	}

	@Override
	protected String action() {
		return "add_user_manage";
	}

}
