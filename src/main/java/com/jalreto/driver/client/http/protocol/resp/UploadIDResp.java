package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class UploadIDResp extends XmlParse{

	public String userStatus;
	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		// userStatus is kept as the raw attribute string, or an empty string when absent.
		userStatus=e.getAttribute("userStatus");
	}

}
