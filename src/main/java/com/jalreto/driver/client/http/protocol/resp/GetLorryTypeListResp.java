/*
 * Collects one Lorry per child into lorrys, taking id from the child itself and typename from that
 * child's first child element.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Lorry;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**货车承载类型查询
 */
public class GetLorryTypeListResp extends XmlParse {

	public List<Lorry> lorrys = new ArrayList<Lorry>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		Lorry lorry;
		NodeList nodeList = element.getChildNodes();
		if (nodeList.getLength() > 0) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element lorryEl = (Element) nodeList.item(i);
				lorry = new Lorry();
				lorry.setId(lorryEl.getAttribute("id"));
				// Each entry needs a first child that is an element; with no child getFirstChild
				// returns null and getAttribute throws NullPointerException, and a text node there
				// fails the cast.
				Element e = (Element) lorryEl.getFirstChild();
				lorry.setTypename(e.getAttribute("typename"));
				lorrys.add(lorry);
			}
		}
	}
}
