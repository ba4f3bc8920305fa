/*
 * Turns a waybill list reply into WayBill beans: parseXml visits each child of the given element
 * in order, copies its attributes onto a new WayBill and appends it to wayBillList for callers to
 * read afterwards.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.WayBill;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *运单列表
 */
public class Driver_order_load_listResp extends XmlParse {

	/**
	 * Never cleared, so parsing a second reply into the same object appends after the first one's
	 * waybills.
	 */
	public ArrayList<WayBill> wayBillList = new ArrayList<WayBill>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		WayBill wayBill;
		NodeList nodeList = element.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			// The cast needs every child to be an element; a whitespace text node between entries
			// would throw ClassCastException.
			Element goodsEle = (Element) nodeList.item(i);
			// genre is the only attribute parsed as a number; if it is empty or not numeric,
			// parseInt throws NumberFormatException and the waybills already added stay in the
			// list.
			wayBill = new WayBill();
			// An absent attribute comes back from getAttribute as an empty string, so missing text
			// fields reach the bean as "", not null.
			wayBill.setId(goodsEle.getAttribute("id"));
			wayBill.setCartage_num(goodsEle.getAttribute("cartage_num"));
			
			wayBill.setShipperName(goodsEle.getAttribute("shipperName"));
			wayBill.setShipperTel(goodsEle.getAttribute("shipperTel"));

			wayBill.setGrabDate(goodsEle.getAttribute("grabDate"));
			wayBill.setStartDetailAddress(goodsEle
					.getAttribute("startDetailAddress"));
			wayBill.setEndDetailAddress(goodsEle
					.getAttribute("endDetailAddress"));
			wayBill.setDistance(goodsEle.getAttribute("distance"));
			wayBill.setGoodsType(goodsEle.getAttribute("goodsType"));
			wayBill.setGoodsWeight(goodsEle.getAttribute("goodsWeight"));
			wayBill.setCarType(goodsEle.getAttribute("carType"));
			wayBill.setCarWeight(goodsEle.getAttribute("carWeight"));
			wayBill.setLoadPrice(goodsEle.getAttribute("loadPrice"));
			wayBill.setLoadUnitPrice(goodsEle.getAttribute("loadUnitPrice"));
			wayBill.setUnloadPrice(goodsEle.getAttribute("unloadPrice"));
			wayBill.setUnloadUnitPrice(goodsEle.getAttribute("unloadUnitPrice"));
			wayBill.setUnLoadTime(goodsEle.getAttribute("unLoadTime"));
			wayBill.setLoadTime(goodsEle.getAttribute("loadTime"));
			wayBill.setLossRate(goodsEle.getAttribute("lossRate"));
			wayBill.setFreight(goodsEle.getAttribute("freight"));
			wayBill.setLoadAmount(goodsEle.getAttribute("load_amount"));
			wayBill.setReleaseDate(goodsEle.getAttribute("releaseDate"));

			wayBill.setStartLatitude(goodsEle.getAttribute("endLatitude"));
			wayBill.setStartLongitude(goodsEle.getAttribute("endLongitude"));

			// 货单类型
			wayBill.setGoodsSumType(Integer.parseInt(goodsEle.getAttribute("genre")));
			wayBill.setDriverName(goodsEle.getAttribute("names"));
			wayBill.setDriverTel(goodsEle.getAttribute("tels"));
			wayBill.setDriverPlate(goodsEle.getAttribute("plates"));
			wayBillList.add(wayBill);
		}
	}
}
