/*
 * Copies the attributes of the first child element under the response root into the single
 * GoodsDetails object made in the constructor. If the root has no children, no setter is called
 * and goodsDetails keeps its initial state. Most values are stored as raw attribute text. A few
 * are parsed to float, double, int or boolean, and the numeric parses throw on empty or malformed
 * text.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.GoodsDetails;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetGoodsDetailResp extends XmlParse{

	/**
	 * Never null after construction, so callers can read it after parseXml whether or not a child
	 * was found.
	 */
	public GoodsDetails goodsDetails;
	
	public GetGoodsDetailResp() {
		goodsDetails = new GoodsDetails();
	}
	
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodeList = root.getChildNodes();
		if (nodeList.getLength() > 0) {
			// Only the first child is read and any later children are ignored. The cast assumes
			// that child is an element node.
			Element text = (Element) nodeList.item(0);
			
			goodsDetails.setStartAddress(text.getAttribute("startAddress"));
			goodsDetails.setStartDetailAddress(text
					.getAttribute("startDetailAddress"));
			goodsDetails.setEndDetailAddress(text
					.getAttribute("endDetailAddress"));
			goodsDetails.setEndAddress(text.getAttribute("endAddress"));
			
			goodsDetails.setStartLatitude(text.getAttribute("startLatitude"));
			goodsDetails.setStartLongitude(text.getAttribute("startLongitude"));
			goodsDetails.setEndLatitude(text.getAttribute("endLatitude"));
			goodsDetails.setEndLongitude(text.getAttribute("endLongitude"));
			
			goodsDetails.setLoadUserId(text.getAttribute("loadUserId"));
			goodsDetails.setRecevUserId(text.getAttribute("recevUserId"));
			goodsDetails.setCarLengthId(text.getAttribute("carLengthId"));
			goodsDetails.setCarTypeId(text.getAttribute("carTypeId"));
			
			goodsDetails.setCarLength(text.getAttribute("carLength"));
			goodsDetails.setCarType(text.getAttribute("carType"));
			// Float.parseFloat throws NumberFormatException on a missing attribute, because
			// getAttribute returns "" then. Parsing stops partway, with the setters above already
			// applied.
			goodsDetails.setCompensateUnit(Float.parseFloat(text
					.getAttribute("compensateUnit")));
			goodsDetails.setEntruckCost(text.getAttribute("entruckCost"));
			goodsDetails.setEntruckTime(text.getAttribute("entruckTime"));
			goodsDetails.setFreightUnit(Float.parseFloat(text
					.getAttribute("freightUnit")));
			goodsDetails.setGoodsType(text.getAttribute("goodsType"));
			goodsDetails.setId(text.getAttribute("id"));
			goodsDetails.setImageUrl(text.getAttribute("imageUrl"));
			// Only the text "1" counts as paid; "0", "true" or a missing attribute give false.
			goodsDetails.setIsPaid((("1").equals(text.getAttribute("isPaid"))) ? true
					: false);
			goodsDetails.setLossRate(Float.parseFloat(text
					.getAttribute("lossRate")));
			goodsDetails.setRecevTel(text.getAttribute("recevTel"));
			goodsDetails.setRemarks(text.getAttribute("remarks"));
			// The total is parsed as a double, while the unit, compensation and loss values are
			// parsed as floats.
			goodsDetails.setTotal(Double.parseDouble(text.getAttribute("total")));
			goodsDetails.setUnloadCost(text.getAttribute("unloadCost"));
			goodsDetails.setUnloadTime(text.getAttribute("unloadTime"));
			goodsDetails.setWeight(text.getAttribute("weight"));
			goodsDetails.setRealAmount(text.getAttribute("real_amount"));
			
			goodsDetails.setLoadUserTel(text.getAttribute("loadUserTel"));
			// User names come from the nickname attributes.
			goodsDetails.setLoadUserName(text.getAttribute("loadUserNickName"));
			goodsDetails.setRecevUserTel(text.getAttribute("recevUserTel"));
			goodsDetails.setRecevUserName(text.getAttribute("recevUserNickName"));
			
			goodsDetails.setDeliveryTime(text.getAttribute("deliveryTime"));
			goodsDetails.setGoodsState(text.getAttribute("goodsState"));
			goodsDetails.setIsTuijian(text.getAttribute("isTuijian"));
			goodsDetails.setIsBaozhengjin(text.getAttribute("isBaozhengjin"));
			goodsDetails.setIsMianfei(text.getAttribute("isMianfei"));
			
			// The genre attribute fills the goods sum type. If the attribute is missing, parseInt
			// gets "" and throws.
			goodsDetails.setGoodsSumType(Integer.parseInt(text.getAttribute("genre")));
			goodsDetails.setFlag(text.getAttribute("flag"));
		}
	}

}
