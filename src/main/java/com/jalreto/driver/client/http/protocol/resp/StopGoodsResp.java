package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class StopGoodsResp extends XmlParse{
	public String id;
	public double returnAmount=0;

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		// returnAmount must be numeric text. It is parsed before id, so a failed parse leaves id
		// unset.
		returnAmount=Double.parseDouble((e.getAttribute("returnAmount")));
		id=e.getAttribute("id");
	}

}
