/*
 * Converts a delivery order list into WayBill objects. parseXml loops over every child of the
 * response element, fills a new WayBill from that child's attributes and appends it to
 * wayBillList. Besides the detail fields, each order carries its order number, amounts, deposit,
 * total and payment flag, plus the driver's name, phone and plate. parseXml never clears the list,
 * so repeated parses add to it.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.WayBill;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Driver_order_delivery_listResp extends XmlParse {

	public List<WayBill> wayBillList = new ArrayList<WayBill>();//订单列表
	/**
	 * parseXml never assigns this, so it stays 0 unless a caller sets it; the parsed order count
	 * is wayBillList.size().
	 */
	public int sum = 0;

	@Override
	public void parseXml(Element element) throws DecodeMessageException {

		// With zero children the list stays empty without error; every child must be an Element or
		// the cast fails.
		NodeList nodes = element.getChildNodes();
		//解析查询到的订单列表
		for (int j = 0; j < nodes.getLength(); j++) {
			WayBill wayBill = new WayBill();
			Element ele = (Element) nodes.item(j);

			
			wayBill.setId(ele.getAttribute("id"));	//订单id
			wayBill.setCartage_num(ele.getAttribute("cartage_num"));//订单编号

			wayBill.setShipperName(ele.getAttribute("shipperName"));//货主
			wayBill.setShipperTel(ele.getAttribute("shipperTel"));//货主电话
			wayBill.setGrabDate(ele.getAttribute("grabDate"));//抢单日期
			wayBill.setStartDetailAddress(ele
					.getAttribute("startDetailAddress"));//装货地
			wayBill.setEndDetailAddress(ele.getAttribute("endDetailAddress"));//卸货地
			wayBill.setDistance(ele.getAttribute("distance"));	//运程距离
			wayBill.setGoodsType(ele.getAttribute("goodsType"));//货物类型
			wayBill.setGoodsWeight(ele.getAttribute("goodsWeight"));//货物重量
			wayBill.setCarType(ele.getAttribute("carType"));//车辆类型
			wayBill.setCarWeight(ele.getAttribute("carWeight"));//车辆重量
			
			wayBill.setLoadPrice(ele.getAttribute("loadPrice"));//装车费
			wayBill.setLoadUnitPrice(ele.getAttribute("loadUnitPrice"));//装车单价
			wayBill.setUnloadPrice(ele.getAttribute("unloadPrice"));//卸货费
			wayBill.setUnloadUnitPrice(ele.getAttribute("unloadUnitPrice"));//卸货单价
			
			wayBill.setUnLoadTime(ele.getAttribute("unLoadTime"));//卸货时间
			wayBill.setLoadTime(ele.getAttribute("loadTime"));//装货时间
			wayBill.setFreight(ele.getAttribute("freight"));//运输费用
			wayBill.setLossRate(ele.getAttribute("lossRate"));//损耗率
			
			// These amount attributes are stored alongside the price and unit price attributes
			// above, each as the server's string, with no arithmetic done here.
			wayBill.setLoadAmount(ele.getAttribute("loadAmount"));//装货费
			wayBill.setUnloadAmount(ele.getAttribute("unloadAmount"));//卸货费
			wayBill.setLossCost(ele.getAttribute("lossCost"));//损耗费
			wayBill.setPaidDeposit(ele.getAttribute("paidDeposit"));//已付定金
			wayBill.setDepositAmount(ele.getAttribute("depositAmount"));
			wayBill.setTotal(ele.getAttribute("total"));
			wayBill.setNoallowpay(ele.getAttribute("noallowpay"));
			// genre is the only attribute converted: an absent genre gives "" and Integer.parseInt
			// throws NumberFormatException, so orders already added stay in wayBillList while this
			// child and later ones are dropped.
			wayBill.setGoodsSumType(Integer.parseInt(ele.getAttribute("genre")));//货源种类
			

			// Driver details come from the names, tels and plates attributes.
			wayBill.setDriverName(ele.getAttribute("names"));//车辆司机名
			wayBill.setDriverTel(ele.getAttribute("tels"));//车辆司机电话
			wayBill.setDriverPlate(ele.getAttribute("plates"));//车辆司机牌照

			wayBillList.add(wayBill);
		}

	}

}
