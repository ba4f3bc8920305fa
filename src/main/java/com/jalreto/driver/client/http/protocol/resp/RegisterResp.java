package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class RegisterResp extends XmlParse {
	public String sid;
	public String user_id;

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		// An absent attribute leaves sid or user_id as an empty string.
		sid = e.getAttribute("sid");
		user_id = e.getAttribute("user_id");
	}

}
