/*
 * Copies the root bindCar and carId attributes into two public strings; either is an empty string
 * when the reply omits it.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class GetBindCarResp extends XmlParse {

	public String bindCar,carId;
	
	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		bindCar = element.getAttribute("bindCar");
		carId= element.getAttribute("carId");
	}

}
