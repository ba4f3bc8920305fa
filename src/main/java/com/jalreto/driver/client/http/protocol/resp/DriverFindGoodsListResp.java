/*
 * Turns a goods list response into Goods objects. parseXml reads a sum count from the element's
 * first child and, when it is positive, walks that child's children. It builds one Goods per node
 * and appends it to goodss. The list is created once per instance and parseXml never clears it, so
 * parsing twice into the same object accumulates entries.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Goods;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * *******************************************************************
 * 
 * @类名称: DriverFindGoodsListResp
 * @类描述: 货源列表
 */
public class DriverFindGoodsListResp extends XmlParse {

	public List<Goods> goodss = new ArrayList<Goods>();
	/**
	 * Taken from the sum attribute; the loop runs over the actual child count, not this number, so
	 * goodss.size() can differ from sum.
	 */
	public int sum;

	@Override
	public void parseXml(Element element) throws DecodeMessageException {

		Element ele = (Element) element.getFirstChild();
		// A missing or non-numeric sum throws NumberFormatException out of parseXml, and a missing
		// first child makes ele null so getAttribute throws NullPointerException.
		sum = Integer.parseInt(ele.getAttribute("sum"));

		// A sum of 0 or less skips the children entirely, leaving goodss empty even if item nodes
		// are present.
		if (sum > 0) {
			NodeList nodes = ele.getChildNodes();
			for (int j = 0; j < nodes.getLength(); j++) {
				Goods goods = new Goods();
				// ele is reused for each child, and every child must be an Element or the cast
				// fails.
				ele = (Element) (nodes.item(j));
				goods.setLoadTime(ele.getAttribute("loadTime"));// 装货日期
				goods.setUnLoadTime(ele.getAttribute("unloadTime"));// 卸货日期
				goods.setId(ele.getAttribute("id"));// 单号信息
				goods.setShipperIconUrl(ele.getAttribute("shipperIconUrl"));
				goods.setStartDetailAddress(ele
						.getAttribute("startDetailAddress"));
				goods.setEndDetailAddress(ele.getAttribute("endDetailAddress"));
				// An absent or empty latitude or longitude is stored as "0.0" instead of an empty
				// string; e.g. startLatitude="" gives "0.0", while "30.5" stays "30.5".
				String startLati=("".equals(ele.getAttribute("startLatitude")))?"0.0":ele.getAttribute("startLatitude");
				goods.setStartLatitude(startLati);
				String startLongti=("".equals(ele.getAttribute("startLongitude")))?"0.0":ele.getAttribute("startLongitude");
				goods.setStartLongitude(startLongti);
				goods.setDistance(ele.getAttribute("distance"));// 行程距离
				goods.setGoodsType(ele.getAttribute("goodsType"));// 货源分类
				// The list reads goodWeight, cardType and unloadTime, while the detail response
				// reads goodsWeight, carType and unLoadTime for the same setters.
				goods.setGoodsWeight(ele.getAttribute("goodWeight"));// 货重
				goods.setCardType(ele.getAttribute("cardType"));// 车类型
				goods.setIsHeavy(ele.getAttribute("isHeavy"));
				goods.setRemark(ele.getAttribute("remarks"));// 备注说明
				goods.setIsAuth(ele.getAttribute("isAuth"));
				goods.setYuhuoWeight(ele.getAttribute("yuhuoWeight"));// 预估货重
				goods.setEstimateFreight(ele.getAttribute("estimateFreight"));// 预估运费
				goods.setEstimateMoney(ele.getAttribute("estimateMoney"));// 预付金额
				goods.setSendGoodsTime(ele.getAttribute("create_date"));// 发货时间
				goods.setGoodsSumType(ele.getAttribute("genre")); // 货源种类
				goodss.add(goods);
			}

		}
	}

}
