package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class SubmitCommentResp extends XmlParse{

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		// A submitted comment returns nothing, so the element is ignored.
		return;
	}

}
