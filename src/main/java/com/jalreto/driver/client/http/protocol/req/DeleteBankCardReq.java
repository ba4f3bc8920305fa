/*
 * Deletes one bank card by its id string, which setBody writes unchanged as the single id
 * attribute. No type attribute is sent, unlike the card add and card list requests.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.http.protocol.BaseREQ;

import org.xmlpull.v1.XmlSerializer;

public class DeleteBankCardReq extends BaseREQ{

	private String mId;
	
	/**
	 * @param id 银行卡ID
	 */
	public DeleteBankCardReq(String id) {
		mId=id;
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
		xs.attribute(null, "id", mId);
	}

	@Override
	protected String action() {
		return "deleteBankBybankId";
	}

}
