/*
 * Collects every child element of the response root into HistoryBill objects in the public
 * arrayList, in document order. Every value is copied as a string, so no attribute can cause a
 * number-parse failure. A missing attribute becomes an empty string. Each child must be an element
 * node for the cast to succeed.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.HistoryBill;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetHistoryResp extends XmlParse{
	//历史货单
	public ArrayList<HistoryBill> arrayList;

	public GetHistoryResp() {
		arrayList = new ArrayList<HistoryBill>();
	}
	
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodeList = root.getChildNodes();
		// The guard only skips the loop, which would not run on an empty node list anyway.
		if (nodeList.getLength() > 0) {

			for (int i = 0; i < nodeList.getLength(); i++) {
				Element text = (Element) nodeList.item(i);
				HistoryBill historyBill = new HistoryBill();
				// The actual cost is read from the freight attribute, the same name
				// GetHaveInHandResp parses as the expected freight.
				historyBill.setActualCost(text.getAttribute("freight"));//实际运费
				historyBill.setCartage_num(text.getAttribute("cartage_num"));//货单编号
				historyBill.setActualEntrck(text.getAttribute("actualEntrck"));//实际装车费
				historyBill.setActualUnload(text.getAttribute("actualUnload"));//实际卸车费
				historyBill.setCarNumber(text.getAttribute("carNo"));//车牌号
				historyBill.setCarType(text.getAttribute("carType"));//车型
				historyBill.setDistance(text.getAttribute("distance"));//距离
				historyBill.setDriverName(text.getAttribute("driver"));// 司机名字
				historyBill.setEndAddress(text.getAttribute("endDetailAddress"));// 终点
				historyBill.setGoodsType(text.getAttribute("goodsType"));// 货物类型
				historyBill.setLossRate(text.getAttribute("lossRate"));// 损耗比例
				historyBill.setDriverTel(text.getAttribute("driverTel"));// 司机电话
				historyBill.setStartAddress(text.getAttribute("startDetailAddress"));// 起点
				historyBill.setEntruckCost(text.getAttribute("entruck"));//装车费
				historyBill.setEntruckTime(text.getAttribute("entruckTime"));//装车时间
				historyBill.setUnloadCost(text.getAttribute("unload"));//卸车费
				historyBill.setUnloadTime(text.getAttribute("unloadTime"));//卸车时间
				// The waybill number comes from the id attribute; no separate order id is set on
				// HistoryBill.
				historyBill.setWayBillNo(text.getAttribute("id"));//运单ID
				historyBill.setWeight(text.getAttribute("weight"));// 重量
				// Compensation is kept as raw text, like every other field here.
				historyBill.setCompensation(text.getAttribute("compensation"));
				historyBill.setChezhuTel(text.getAttribute("chezhuTel"));//车主电话
				arrayList.add(historyBill);
			}
		}
	}

}
