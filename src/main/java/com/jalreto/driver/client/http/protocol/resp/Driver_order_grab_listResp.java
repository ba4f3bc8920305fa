/*
 * Builds the list of grabbed orders. parseXml walks every child of the response element, fills one
 * WayBill per child with the single grab response's attributes plus driver name, phone and plate,
 * and appends it to wayBillList. The list lives for the whole instance and is not cleared, so
 * repeated parses add to it.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.WayBill;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Driver_order_grab_listResp extends XmlParse {
	
	/**
	 * Starts empty and stays empty when the response element has no children.
	 */
	public ArrayList<WayBill> wayBillList = new ArrayList<WayBill>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {

		NodeList nodes = element.getChildNodes();
		//解析抢单列表
		for (int i = 0; i < nodes.getLength(); i++) {
			// Each child must be an Element; a text node among them fails the cast.
			Element ele = (Element) nodes.item(i);
			
	
			WayBill wayBill = new WayBill();
			
			wayBill.setId(ele.getAttribute("id"));
			wayBill.setShipperName(ele.getAttribute("shipperName"));
			wayBill.setCartage_num(ele.getAttribute("cartage_num"));
			wayBill.setShipperTel(ele.getAttribute("shipperTel"));
			wayBill.setGrabDate(ele.getAttribute("grabDate"));
			wayBill.setStartDetailAddress(ele
					.getAttribute("startDetailAddress"));
			wayBill.setEndDetailAddress(ele.getAttribute("endDetailAddress"));
			wayBill.setDistance(ele.getAttribute("distance"));
			wayBill.setGoodsType(ele.getAttribute("goodsType"));
			wayBill.setGoodsWeight(ele.getAttribute("goodsWeight"));
			wayBill.setCarWeight(ele.getAttribute("carWeight"));
			wayBill.setCarType(ele.getAttribute("carType"));
			wayBill.setLoadPrice(ele.getAttribute("loadPrice"));
			wayBill.setUnloadPrice(ele.getAttribute("unloadPrice"));
			wayBill.setLoadTime(ele.getAttribute("loadTime"));
			wayBill.setUnLoadTime(ele.getAttribute("unLoadTime"));
			wayBill.setFreight(ele.getAttribute("freight"));
			wayBill.setReleaseDate(ele.getAttribute("releaseDate"));//发货时间
			wayBill.setStartLatitude(ele.getAttribute("startLatitude"));//装货纬度
			wayBill.setStartLongitude(ele.getAttribute("startLongitude"));//装货经度
			// A missing or non-numeric genre throws NumberFormatException; orders parsed before
			// that child stay in wayBillList, while that child and later ones are not added.
			wayBill.setGoodsSumType(Integer.parseInt(ele.getAttribute("genre")));    // 货源种类

			// names, tels and plates fill the same driver fields that the delivery list sets.
			wayBill.setDriverName(ele.getAttribute("names"));//车辆司机名
			wayBill.setDriverTel(ele.getAttribute("tels"));//车辆司机电话
			wayBill.setDriverPlate(ele.getAttribute("plates"));//车辆司机牌照
			wayBillList.add(wayBill);				//wayBillList保存抢单列表
		}

	}

}
