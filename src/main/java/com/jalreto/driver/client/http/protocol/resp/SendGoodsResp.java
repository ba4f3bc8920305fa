package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class SendGoodsResp extends XmlParse{
	public String id="";

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		// id starts empty, and an absent attribute also leaves it empty.
		id=e.getAttribute("id");
	}

}
