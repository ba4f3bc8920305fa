/*
 * Converts each child element of the response root into a PuthGoods and appends it to puthGoods in
 * document order. Every value is stored as attribute text, so this parser never parses numbers and
 * a missing attribute just becomes an empty string.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.PuthGoods;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetPuthGoodsListResp extends XmlParse {

	public ArrayList<PuthGoods> puthGoods;
	public GetPuthGoodsListResp() {
		puthGoods = new ArrayList<PuthGoods>();
	}

	@Override
	public void parseXml(Element root) throws DecodeMessageException {

			NodeList nodePaids = root.getChildNodes();
			for(int i = 0; i < nodePaids.getLength(); i++) {
				// The cast assumes every child of the root is an element node.
				Element lorryEl = (Element) nodePaids.item(i);
				PuthGoods paid = new PuthGoods();
				paid.setId(lorryEl.getAttribute("id"));
				paid.setCarType(lorryEl.getAttribute("carType"));
				// The end and start points come from arrival_address and depart_address, not the
				// endDetailAddress and startDetailAddress names the other list parsers read.
				paid.setEndAddress(lorryEl.getAttribute("arrival_address"));
				paid.setGoodsType(lorryEl.getAttribute("goodsType"));
				paid.setStartAddress(lorryEl.getAttribute("depart_address"));
				paid.setDeliveryTime(lorryEl.getAttribute("deliveryTime"));
				// The total and real goods amounts are kept as strings, unlike the parsed payTotal
				// in GetPaidListResp.
				paid.setGoodsAllAmount(lorryEl.getAttribute("goods_all_amount"));
				paid.setGoodsRealAmount(lorryEl.getAttribute("goods_real_amount"));
				paid.setCarPrice(lorryEl.getAttribute("cartage_price"));
				puthGoods.add(paid);
			}

			}

	}
