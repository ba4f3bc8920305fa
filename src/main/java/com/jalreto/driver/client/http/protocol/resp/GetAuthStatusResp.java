/*
 * Reads the root status attribute into Status, which keeps -1 until parseXml succeeds.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class GetAuthStatusResp extends XmlParse {

	public int Status = -1;// 默认-1状态

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		// An empty or non-numeric status makes parseInt throw NumberFormatException, leaving
		// Status unchanged.
		Status = Integer.parseInt(element.getAttribute("status"));
	}
}
