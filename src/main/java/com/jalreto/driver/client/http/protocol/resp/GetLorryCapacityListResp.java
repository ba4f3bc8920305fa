/*
 * Collects one Lorry per child of the reply, holding only its id and capacity strings, in lorrys
 * in document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Lorry;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 货车吨位查询
 */
public class GetLorryCapacityListResp extends XmlParse {

	public List<Lorry> lorrys = new ArrayList<Lorry>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		Lorry lorry;
		NodeList nodeList = element.getChildNodes();
		if (nodeList.getLength() > 0) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				lorry = new Lorry();
				// Every child is cast to Element, so a text node among them, such as whitespace,
				// would throw ClassCastException.
				Element lorryEl = (Element) nodeList.item(i);
				lorry.setId(lorryEl.getAttribute("id"));
				lorry.setCapacity(lorryEl.getAttribute("capacity"));
				lorrys.add(lorry);
			}
		}
	}
}
