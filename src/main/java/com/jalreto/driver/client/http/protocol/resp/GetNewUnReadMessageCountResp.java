/*
 * Reads the unread message count as text from the sum attribute of the response root.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class GetNewUnReadMessageCountResp extends XmlParse {
	
	/**
	 * Starts as "" and is set to "" again when sum is absent, because getAttribute returns "" for
	 * a missing attribute.
	 */
	public String Count = "";

	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		Count = root.getAttribute("sum");
	}

}
