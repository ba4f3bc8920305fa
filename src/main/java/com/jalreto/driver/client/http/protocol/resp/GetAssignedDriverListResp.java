/*
 * Builds a Driver list from a reply whose root carries goodsId and whose children each describe
 * one driver; every Driver gets that same root goodsId along with its own id, named and carNumber.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Driver;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 获取已指定的车辆信息列表
 */
public class GetAssignedDriverListResp extends XmlParse {

	private String goodsId;
	public ArrayList<Driver> driverList = new ArrayList<Driver>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		// Read once before the loop so every Driver below shares it; a missing attribute gives an
		// empty string.
		goodsId = element.getAttribute("goodsId");
		NodeList nodePaids = element.getChildNodes();
		for (int i = 0; i < nodePaids.getLength(); i++) {
			Element lorryEl = (Element) nodePaids.item(i);
			Driver driver = new Driver();
			driver.setId(lorryEl.getAttribute("id"));
			driver.setNamed(lorryEl.getAttribute("named"));
			driver.setCarNumber(lorryEl.getAttribute("carNumber"));
			driver.setGoodsId(goodsId);
			driverList.add(driver);
		}
	}
}
