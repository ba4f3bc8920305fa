/*
 * Builds a list of HaveInHand entries, one for each child element of the response root, in
 * document order. Each child's attributes are copied onto a new HaveInHand, mostly as strings, and
 * the entry is appended to the public arrayList. Only freight is parsed as a number. A missing or
 * malformed freight attribute therefore throws NumberFormatException, ends parsing and keeps the
 * entries built before it.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.HaveInHand;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetHaveInHandResp extends XmlParse{
	//在途货单
	public ArrayList<HaveInHand> arrayList;
	
	public GetHaveInHandResp(){
		arrayList = new ArrayList<HaveInHand>();
	}
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodeList = root.getChildNodes();
		// The length check only skips the loop, which would run zero times on an empty list
		// anyway.
		if (nodeList.getLength() > 0) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				// The cast assumes every child of the root is an element node.
				Element text = (Element) nodeList.item(i);
				HaveInHand haveInHand = new HaveInHand();
				// The same id attribute is stored again below as the waybill number.
				haveInHand.setId(text.getAttribute("id"));//订单id
				haveInHand.setIsApply(text.getAttribute("isApply"));
				haveInHand.setCartage_num(text.getAttribute("cartage_num"));//货单编号
				haveInHand.setCapacity(text.getAttribute("capacity"));
				haveInHand.setCarNumber(text.getAttribute("carNo"));//车牌号
				haveInHand.setCarType(text.getAttribute("carType"));//车型
				haveInHand.setDistance(text.getAttribute("distance"));//距离
				haveInHand.setDriverName(text.getAttribute("driver"));// 司机名字
				haveInHand.setEndAddress(text.getAttribute("endDetailAddress"));// 终点
				haveInHand.setDriverTel(text.getAttribute("driverTel"));// 司机电话
				// Double.parseDouble rejects the empty string, so every element must carry a
				// freight attribute.
				haveInHand.setExpectedFreight(Double.parseDouble(text.getAttribute("freight")));// 预计运费
				haveInHand.setGoodsType(text.getAttribute("goodsType"));//货物类型
				haveInHand.setRemarks(text.getAttribute("remarks"));// 订单备注
				haveInHand.setStartAddress(text.getAttribute("startDetailAddress"));// 起点
				haveInHand.setWayBillNo(text.getAttribute("id"));//运单ID
				haveInHand.setWeight(text.getAttribute("weight"));// 重量
				// The cost attributes here are named entruck and unload, not entruckCost and
				// unloadCost as in GetGoodsDetailResp.
				haveInHand.setEntruckCost(text.getAttribute("entruck"));//装车费
				haveInHand.setEntruckTime(text.getAttribute("entruckTime"));//装车时间
				haveInHand.setUnloadCost(text.getAttribute("unload"));//卸车费
				haveInHand.setUnloadTime(text.getAttribute("unloadTime"));//卸车时间
				haveInHand.setDate(text.getAttribute("date"));
				haveInHand.setChezhuTel(text.getAttribute("chezhuTel"));
				arrayList.add(haveInHand);
			}
		}
		
	}

}
