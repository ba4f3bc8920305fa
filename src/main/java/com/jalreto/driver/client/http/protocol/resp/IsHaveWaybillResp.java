/*
 * Copies five root attributes into public strings with no conversion, so none of them can fail on
 * bad numbers.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class IsHaveWaybillResp extends XmlParse {

	public String driverId;
	public String goodsId;
	public String amount;
	public String status;
	public String isGoPaid;// 是否继续交费
	
	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		driverId = element.getAttribute("driverId");
		goodsId = element.getAttribute("goodsId");
		amount = element.getAttribute("amount");
		status = element.getAttribute("status");
		// isGoPaid is filled from the isBaozhengjin attribute, not from one named isGoPaid.
		isGoPaid = element.getAttribute("isBaozhengjin");
	}
}
