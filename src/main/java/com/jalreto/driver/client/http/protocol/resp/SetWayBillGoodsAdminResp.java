package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class SetWayBillGoodsAdminResp extends XmlParse {
	public String state;
	public String id;
	public String nickName;
	public String goodsTel;

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		state = e.getAttribute("state");
		id = e.getAttribute("id");
		nickName = e.getAttribute("nickName");
		// goodsTel is read from the userTel attribute.
		goodsTel = e.getAttribute("userTel");
	}

}
