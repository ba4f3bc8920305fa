/*
 * Fills the Judge j from the first pj element under the reply root, including two integer fields
 * and its text content.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Judge;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class MyJudgeResp extends XmlParse {

	public Judge j = new Judge();
	
	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		Element e = (Element) element.getElementsByTagName("pj").item(0);
		j.setShipperCompany(e.getAttribute("shipperCompany"));
		j.setShipperName(e.getAttribute("shipperName"));
		j.setScore(Integer.parseInt(e.getAttribute("score")));
		j.setStar(Integer.parseInt(e.getAttribute("star")));
		// Content comes from the first child node of pj; if pj has no child, getFirstChild returns
		// null and this throws NullPointerException.
		j.setContent(e.getFirstChild().getTextContent());
	}
}
