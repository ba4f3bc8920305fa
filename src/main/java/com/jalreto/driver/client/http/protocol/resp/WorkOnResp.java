/*
 * Reads the op attribute of the reply root into the integer op.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class WorkOnResp extends XmlParse {

	public int op;

	/**
	 * Only an empty op gets the default, e.g. op="" gives 1 and op="3" gives 3; a non-numeric
	 * value still throws NumberFormatException.
	 */
	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		// 缺少op属性时默认为1
		op = element.getAttribute("op").length() > 0 ? Integer.parseInt(element.getAttribute("op")) : 1;
	}
}
