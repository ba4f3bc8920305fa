/*
 * parseXml leaves the element unread and the class holds no fields, so nothing is taken from this
 * reply.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class UsrFeedbackResp extends XmlParse {

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
	}

}
