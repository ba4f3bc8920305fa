/*
 * Reads the order returned after grabbing goods into one WayBill. parseXml takes the first child
 * of the response element and copies its shipper, route, goods, car, fee, time and start
 * coordinate attributes, then parses genre to an int. With no children, wayBill stays null.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.WayBill;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Driver_order_grabResp extends XmlParse {


	/**
	 * The new WayBill is assigned before its attributes are read, so if genre parsing throws, this
	 * field holds a WayBill with every value set except the goods sum type.
	 */
	public WayBill wayBill;//订单

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		NodeList nodes = element.getChildNodes();
		//解析抢单返回的订单信息
		if (nodes.getLength() > 0) {
			wayBill = new WayBill();
			// Only the first child is used, and it must be an Element.
			Element ele = (Element) nodes.item(0);
			wayBill.setId(ele.getAttribute("id"));//订单id
			
			wayBill.setShipperName(ele.getAttribute("shipperName"));//货主
			wayBill.setCartage_num(ele.getAttribute("cartage_num"));//订单编号
			wayBill.setShipperTel(ele.getAttribute("shipperTel"));//货主电话
			wayBill.setGrabDate(ele.getAttribute("grabDate"));//抢单时间
			wayBill.setStartDetailAddress(ele
					.getAttribute("startDetailAddress"));//装货地
			wayBill.setEndDetailAddress(ele.getAttribute("endDetailAddress"));//卸货地
			wayBill.setDistance(ele.getAttribute("distance"));//运程距离	
			wayBill.setGoodsType(ele.getAttribute("goodsType"));//货物类型
			wayBill.setGoodsWeight(ele.getAttribute("goodsWeight"));//货物重量
			wayBill.setCarWeight(ele.getAttribute("carWeight"));//车辆重量
			wayBill.setCarType(ele.getAttribute("carType"));//车辆类型
			wayBill.setLoadPrice(ele.getAttribute("loadPrice"));//装货费
			wayBill.setUnloadPrice(ele.getAttribute("unloadPrice"));//卸货费
			wayBill.setLoadTime(ele.getAttribute("loadTime"));//装货时间
			wayBill.setUnLoadTime(ele.getAttribute("unLoadTime"));//卸货时间
			wayBill.setFreight(ele.getAttribute("freight"));//运输费用
			wayBill.setReleaseDate(ele.getAttribute("releaseDate"));//发货时间
			wayBill.setStartLatitude(ele.getAttribute("startLatitude"));//装货纬度
			wayBill.setStartLongitude(ele.getAttribute("startLongitude"));//装货经度
			// genre must be a decimal integer string; e.g. "1" sets 1, while an absent attribute
			// yields "" and Integer.parseInt throws NumberFormatException out of parseXml.
			wayBill.setGoodsSumType(Integer.parseInt(ele.getAttribute("genre")));    // 货源种类
		}
	}
}
