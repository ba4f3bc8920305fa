/*
 * Builds a Driver per child of the reply with address, car number, name, latitude and longitude,
 * collected in driverList in document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Driver;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetMyCarMapResp extends XmlParse {

	public ArrayList<Driver> driverList = new ArrayList<Driver>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		NodeList nodePaids = element.getChildNodes();
		for (int i = 0; i < nodePaids.getLength(); i++) {
			Element lorryEl = (Element) nodePaids.item(i);
			Driver driver = new Driver();
			driver.setAddress(lorryEl.getAttribute("address"));
			driver.setCarNumber(lorryEl.getAttribute("carNumber"));
			driver.setNamed(lorryEl.getAttribute("named"));
			// Coordinates stay as raw strings; an absent one arrives as an empty string, so any
			// numeric parsing is left to whoever reads driverList.
			driver.setLatitude(lorryEl.getAttribute("latitude"));
			driver.setLongitude(lorryEl.getAttribute("longitude"));
			driverList.add(driver);
		}

	}
}
