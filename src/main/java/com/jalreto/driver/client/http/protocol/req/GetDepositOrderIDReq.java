/*
 * Starts a recharge. The constructor takes a payment-method number and an amount string, and
 * setBody writes paymethod, amount and a constant type "1".
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class GetDepositOrderIDReq extends BaseREQ{
	
	private String mMoney;
	private int mPayMethod;
	
	
	/**
	 * @param paymethod 支付方式类型
	 * @param money 充值金额
	 */
	public GetDepositOrderIDReq(int paymethod,String money) {
		mMoney=money;
		mPayMethod=paymethod;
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
		// The int method becomes text, so method 2 with amount "50.00" gives paymethod="2" and
		// amount="50.00". The amount is written unchanged.
		xs.attribute(null, "paymethod", String.valueOf(mPayMethod));
		xs.attribute(null, "amount", mMoney);
		xs.attribute(null, "type", "1");
		/*
		 *  type 固定为1，
		 */
	}

	@Override
	protected String action() {
		return "mobile_charge";
	}

}
