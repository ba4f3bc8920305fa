/*
 * Builds one Unconfirmed entry for each child element of the response root and appends them to
 * arrayList in document order. Integer.parseInt reads five attributes: goodsState, loadingNumber,
 * unloadNumber, grabOneNumber and okNumber. So every element must carry each of them as a whole
 * number. A missing one reads as "", throws NumberFormatException and ends the loop with the
 * earlier entries kept.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.Unconfirmed;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetUnconfirmedResp extends XmlParse {
	//未成交货单
	public ArrayList<Unconfirmed>arrayList;

	public GetUnconfirmedResp() {
		arrayList = new ArrayList<Unconfirmed>();
	}
	
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodeList = root.getChildNodes();
		if(nodeList.getLength() > 0) {
			for(int i = 0; i < nodeList.getLength(); i++) {
				// The cast assumes every child of the root is an element node.
				Element lorryEle = (Element) nodeList.item(i);
				Unconfirmed  unconfirmed = new Unconfirmed();
				unconfirmed.setId(lorryEle.getAttribute("id"));
				unconfirmed.setCarType(lorryEle.getAttribute("carType"));
				unconfirmed.setDistance(lorryEle.getAttribute("distance"));
				unconfirmed.setEndAddress(lorryEle.getAttribute("endDetailAddress"));
				// goodsState is stored as an int here, while GetGoodsDetailResp and
				// GetPaidListResp keep it as text.
				unconfirmed.setGoodsState(Integer.parseInt(lorryEle.getAttribute("goodsState")));
				unconfirmed.setGoodsType(lorryEle.getAttribute("goodsType"));
				unconfirmed.setLoadingNumber(Integer.parseInt(lorryEle.getAttribute("loadingNumber")));
				// The not-loading count comes from unloadNumber, and the people count below comes
				// from grabOneNumber.
				unconfirmed.setNotLoadingNumber(Integer.parseInt(lorryEle.getAttribute("unloadNumber")));
				unconfirmed.setPeopleNumber(Integer.parseInt(lorryEle.getAttribute("grabOneNumber")));
				unconfirmed.setOkNumber(Integer.parseInt(lorryEle.getAttribute("okNumber")));
				unconfirmed.setRemarks(lorryEle.getAttribute("remarks"));
				unconfirmed.setStartAddress(lorryEle.getAttribute("startDetailAddress"));
				unconfirmed.setSurplus(lorryEle.getAttribute("surplus"));
				// The validity time is filled from the deliveryTime attribute.
				unconfirmed.setValidityTime(lorryEle.getAttribute("deliveryTime"));
				unconfirmed.setWeight(lorryEle.getAttribute("weight"));
				
				unconfirmed.setLoadUserTel(lorryEle.getAttribute("loadUserTel"));
				// Names come from the nickname attributes, as in GetGoodsDetailResp.
				unconfirmed.setLoadUserName(lorryEle.getAttribute("loadUserNickName"));
				unconfirmed.setRecevUserTel(lorryEle.getAttribute("recevUserTel"));
				unconfirmed.setRecevUserName(lorryEle.getAttribute("recevUserNickName"));
				
				arrayList.add(unconfirmed);
			}
		}
	}
	
}
