package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.GoPaidDetails;

import org.w3c.dom.Element;

public class GoPaidSelectResp extends XmlParse{
	public GoPaidDetails goPaidDetails;

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		// Each parse replaces goPaidDetails. All three values stay as raw attribute strings.
		goPaidDetails=new GoPaidDetails();
		goPaidDetails.setId(e.getAttribute("id"));
		goPaidDetails.setBalance(e.getAttribute("balance"));
		goPaidDetails.setPaymentAmount(e.getAttribute("paymentAmount"));
	}

}
