/*
 * Reads the order returned after loading is confirmed into one WayBill. parseXml takes the first
 * child element and copies its order, shipper, route, goods, car, fee and time attributes,
 * including the load amount, then parses genre to an int. The values stored through
 * setStartLatitude and setStartLongitude come from the endLatitude and endLongitude attributes.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.WayBill;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Driver_order_loadResp extends XmlParse {

	/**
	 * Null on a fresh instance and when the response has no children; it is assigned before being
	 * filled, so a failing genre parse leaves a partly filled WayBill here.
	 */
	public WayBill wayBill;
	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		NodeList nodes = element.getChildNodes(); 
		//解析确认装货返回的订单信息
		if (nodes.getLength() > 0) {
			// Only the first child is read, and it must be an Element.
			Element ele = (Element) nodes.item(0);
			
			wayBill = new WayBill();
			wayBill.setId(ele.getAttribute("id"));
			wayBill.setCartage_num(ele.getAttribute("cartage_num"));
			wayBill.setShipperName(ele.getAttribute("shipperName"));
			wayBill.setShipperTel(ele.getAttribute("shipperTel"));
			wayBill.setGrabDate(ele.getAttribute("grabDate"));
			wayBill.setStartDetailAddress(ele
					.getAttribute("startDetailAddress"));
			wayBill.setEndDetailAddress(ele.getAttribute("endDetailAddress"));
			wayBill.setDistance(ele.getAttribute("distance"));
			wayBill.setGoodsType(ele.getAttribute("goodsType"));
			wayBill.setGoodsWeight(ele.getAttribute("goodsWeight"));
			wayBill.setCarType(ele.getAttribute("carType"));
			wayBill.setCarWeight(ele.getAttribute("carWeight"));
			wayBill.setLoadPrice(ele.getAttribute("loadPrice"));
			wayBill.setLoadUnitPrice(ele.getAttribute("loadUnitPrice"));
			wayBill.setUnloadPrice(ele.getAttribute("unloadPrice"));
			wayBill.setUnloadUnitPrice(ele.getAttribute("unloadUnitPrice"));
			wayBill.setUnLoadTime(ele.getAttribute("unLoadTime"));
			wayBill.setLoadTime(ele.getAttribute("loadTime"));
			wayBill.setLossRate(ele.getAttribute("lossRate"));
			wayBill.setFreight(ele.getAttribute("freight"));
			// This response reads the load amount from load_amount, whereas the delivery list
			// reads loadAmount.
			wayBill.setLoadAmount(ele.getAttribute("load_amount"));
			wayBill.setReleaseDate(ele.getAttribute("releaseDate"));//发货时间
			wayBill.setStartLatitude(ele.getAttribute("endLatitude"));//卸货纬度
			wayBill.setStartLongitude(ele.getAttribute("endLongitude"));//卸货经度
			// An absent or non-numeric genre makes Integer.parseInt throw NumberFormatException
			// out of parseXml after every other field has been set.
			wayBill.setGoodsSumType(Integer.parseInt(ele.getAttribute("genre")));    // 货源种类
		}
	}

}
