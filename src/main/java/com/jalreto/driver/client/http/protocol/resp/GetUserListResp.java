/*
 * Reads a state and an id from the response root's own attributes. It then turns each child
 * element into a GoodsAdmin holding a phone number, a nickname and an id, appended to lists in
 * document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.GoodsAdmin;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetUserListResp extends XmlParse {

	public ArrayList<GoodsAdmin> lists;
	public String state;
	public String id;

	public GetUserListResp() {
		lists = new ArrayList<GoodsAdmin>();
	}

	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodePaids = root.getChildNodes();
		// These root-level values are set before the loop, so they are already stored if a child's
		// cast throws later.
		state = root.getAttribute("state");
		id = root.getAttribute("id");
		for (int i = 0; i < nodePaids.getLength(); i++) {
			// The cast assumes every child of the root is an element node.
			Element lorryEl = (Element) nodePaids.item(i);
			GoodsAdmin goodsAdmin = new GoodsAdmin();
			goodsAdmin.setTel(lorryEl.getAttribute("tel"));
			goodsAdmin.setNickName(lorryEl.getAttribute("nickName"));
			goodsAdmin.setId(lorryEl.getAttribute("id"));

			lists.add(goodsAdmin);
		}
	}

}
