/*
 * Builds a bank-card add request. The constructor stores the five caller values. setBody then
 * writes them, together with a fixed type "1", as attributes of the element the serializer has
 * open. The order is bankid, type, cardNum, account, reservedPhone, perfectID.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

/**
 * @Description 添加银行卡
 */
public class AddBankCardReq extends BaseREQ{

	private int mBankID;
	private String mCardNum;
	private String mName;
	private String mPhone;
	private String mPerfectID;
	
	/**
	 * @param bank 银行ID
	 * @param num  银行卡号
	 * @param name 持卡人名称
	 * @param phone 手机号
	 * @param idnum 身份证号
	 */
	public AddBankCardReq(int bank,String num,String name,String phone,String idnum) {
		this.mBankID=bank;
		mCardNum=num;
		mName=name;
		mPhone=phone;
		mPerfectID=idnum;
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
		// The int bank ID becomes decimal text here, so bank 12 is written as bankid="12", while
		// the other values go out unchanged.
		xs.attribute(null, "bankid", String.valueOf(mBankID));
		xs.attribute(null, "type", "1");
		xs.attribute(null, "cardNum", mCardNum);
		xs.attribute(null, "account", mName);
		xs.attribute(null, "reservedPhone", mPhone);
		xs.attribute(null, "perfectID", mPerfectID);
	}

	@Override
	protected String action() {
		return "cardAdd";
	}

}
