/*
 * Copies five root attributes into public strings; deposit is read from money_deposit and id from
 * odd, the rest from same-named attributes.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class SelectExitWayResp extends XmlParse {

	public String deposit;
	public String margin;
	public String type;
	public String id;
	public String amount;

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		deposit = element.getAttribute("money_deposit");
		margin = element.getAttribute("margin");
		type = element.getAttribute("type");
		id = element.getAttribute("odd");
		amount = element.getAttribute("amount");
	}

}
