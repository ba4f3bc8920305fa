/*
 * Parses a two-level place list: each child of the root becomes a City with id, name and pinyin,
 * and each child of that city becomes a County in the city's own list. Cities keep document order
 * in cities.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.City;
import com.jalreto.driver.client.bean.County;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 地点查询
 */
public class GetProvinceListResp extends XmlParse {

	public List<City> cities = new ArrayList<City>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		City city;
		County county;
		List<County> counties;
		NodeList nodeList = element.getChildNodes();
		if (nodeList.getLength() > 0) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element cityEle = (Element) nodeList.item(i);
				city = new City();
				city.setId(cityEle.getAttribute("id"));
				city.setName(cityEle.getAttribute("name"));
				city.setPinyin(cityEle.getAttribute("pinyin"));
				// Nested children are cast the same way as the top level, so they too must all be
				// elements.
				NodeList nodeList1 = cityEle.getChildNodes();
				// A city with no children never gets setCounties called, so its county list is
				// whatever City holds by default, not an empty list made here.
				if (nodeList1.getLength() > 0) {
					// A new list per city, so counties of one city are never shared with another.
					counties = new ArrayList<County>();
					for (int j = 0; j < nodeList1.getLength(); j++) {
						Element countyEle = (Element) nodeList1.item(j);
						county = new County();
						county.setId(countyEle.getAttribute("id"));
						county.setName(countyEle.getAttribute("name"));
						county.setPinyin(countyEle.getAttribute("pinyin"));
						counties.add(county);
					}
					city.setCounties(counties);
				}
				cities.add(city);
			}
		}
	}
}
