package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class GetVCResp extends XmlParse{
	public String vccode;

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		// An absent vccode attribute yields an empty string, never null.
		vccode=e.getAttribute("vccode");
	}

}
