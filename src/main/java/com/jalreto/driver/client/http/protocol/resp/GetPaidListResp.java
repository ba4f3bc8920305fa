/*
 * Reads paid goods one level deeper than the other list parsers. The root's first child acts as a
 * container, and each of that container's child elements becomes a PaidGoods appended to
 * paidGoodss. Further children of the root are ignored.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.PaidGoods;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetPaidListResp extends XmlParse {

	public ArrayList<PaidGoods> paidGoodss;
	public GetPaidListResp() {
		paidGoodss = new ArrayList<PaidGoods>();
	}

	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodeList = root.getChildNodes();
		if (nodeList.getLength() > 0) {
			// Only the first child is used as the container. If the root has no children, the list
			// stays empty.
			Element text = (Element) nodeList.item(0);
			NodeList nodePaids = text.getChildNodes();
			for(int i = 0; i < nodePaids.getLength(); i++) {
				// Each child of the container must be an element node for the cast to succeed.
				Element lorryEl = (Element) nodePaids.item(i);
				PaidGoods paid = new PaidGoods();
				paid.setId(lorryEl.getAttribute("id"));
				paid.setCarLength(lorryEl.getAttribute("carLength"));
				paid.setCarType(lorryEl.getAttribute("carType"));
				paid.setEndAddress(lorryEl.getAttribute("endDetailAddress"));
				paid.setGoodsType(lorryEl.getAttribute("goodsType"));
				// payTotal must parse as a double. An empty or missing attribute throws
				// NumberFormatException and stops the loop with the earlier entries kept.
				paid.setPayTotal(Double.parseDouble(lorryEl.getAttribute("payTotal")));
				paid.setRemarks(lorryEl.getAttribute("remarks"));
				paid.setStartAddress(lorryEl.getAttribute("startDetailAddress"));
				paid.setWeight(lorryEl.getAttribute("weight"));
				paid.setDeliveryTime(lorryEl.getAttribute("deliveryTime"));
				paid.setGoodsState(lorryEl.getAttribute("goodsState"));
				paid.setIsfabu(lorryEl.getAttribute("isfabu"));
				paidGoodss.add(paid);
			}
		}
	}

}
