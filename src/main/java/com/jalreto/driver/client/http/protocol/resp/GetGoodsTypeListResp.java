/*
 * Turns each child of the reply into a Goods with its id and a type name read from the typename
 * attribute, appending each to goodss in document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Goods;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 货物类型列表查询
 */
public class GetGoodsTypeListResp extends XmlParse {

	public List<Goods> goodss = new ArrayList<Goods>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		Goods goods;
		NodeList nodeList = element.getChildNodes();
		// With no children nothing is added and goodss stays empty on a fresh object; each later
		// call appends rather than replacing.
		if (nodeList.getLength() > 0) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element goodsEle = (Element) nodeList.item(i);
				goods = new Goods();
				goods.setId(goodsEle.getAttribute("id"));
				goods.setGoodsType(goodsEle.getAttribute("typename"));
				goodss.add(goods);
			}
		}
	}
}
