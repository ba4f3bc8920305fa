/*
 * Builds one Goods detail from a response element. parseXml takes the element's first child and
 * copies about thirty attributes into a new Goods as raw strings: prices, fees, times, shipper
 * contact, coordinates and flags. If the element has no children, goods is not assigned, so
 * callers must check it for null before use.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Goods;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * *******************************************************************
 * 
 * @类名称: DriverFindGoodsDetailResp
 * @类描述: 货源详情
 */
public class DriverFindGoodsDetailResp extends XmlParse {
	
	/**
	 * Null until parseXml finds at least one child, and replaced with a new Goods on each call
	 * that does.
	 */
	public Goods goods;//货源
	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		// Only item(0) is read and any further children are ignored; that first child must be an
		// Element, because a text node such as whitespace would fail the cast with
		// ClassCastException.
		NodeList nodes = element.getChildNodes();
		//解析查询到的货源信息
		if (nodes.getLength()>0) {
			Element ele = (Element) nodes.item(0);
			
			goods = new Goods();
			goods.setId(ele.getAttribute("id"));
			// Attribute names and setter names do not always match: poundage feeds
			// setPoundageMoney, carType feeds setCardType, remarks feeds setRemark and imageUrl
			// feeds setRemarkUrl, so renaming either side means keeping both in step.
			goods.setPoundageMoney(ele.getAttribute("poundage"));
			goods.setShipperName(ele.getAttribute("shipperName"));
			goods.setShipperTel(ele.getAttribute("shipperTel"));
			goods.setIsCollect(ele.getAttribute("isCollect"));
			goods.setShipperDate(ele.getAttribute("shipperDate"));
			goods.setStartDetailAddress(ele.getAttribute("startDetailAddress"));
			goods.setEndDetailAddress(ele.getAttribute("endDetailAddress"));
			goods.setDistance(ele.getAttribute("distance"));
			goods.setGoodsType(ele.getAttribute("goodsType"));//货物类型
			goods.setGoodsPicture(ele.getAttribute("goodsPicture"));//货物图片
			goods.setGoodsWeight(ele.getAttribute("goodsWeight"));//货物重量
			goods.setCardType(ele.getAttribute("carType"));//车辆类型
			goods.setCardLength(ele.getAttribute("carLength"));//车辆长度
			goods.setPrice(ele.getAttribute("price"));//价格
			goods.setLoadPrice(ele.getAttribute("loadPrice"));//仓库装货费
			goods.setUnloadPrice(ele.getAttribute("unloadPrice"));//仓库卸货费
			goods.setLoadTime(ele.getAttribute("loadTime"));//装货时间
			goods.setUnLoadTime(ele.getAttribute("unLoadTime"));//卸货时间
			goods.setLoseRate(ele.getAttribute("lossRate"));//损耗率  
			goods.setLosePrice(ele.getAttribute("losePrice"));//损耗价格
			goods.setLoseWeight(ele.getAttribute("loseWeight"));//损重   
			goods.setIsHeavy(ele.getAttribute("isHeavy"));//是否装货费
			goods.setRemark(ele.getAttribute("remarks"));//说明
			goods.setIsAuth(ele.getAttribute("isAuth"));
			goods.setReleaseDate(ele.getAttribute("releaseDate"));
			goods.setEstimateFreight(ele.getAttribute("estimateFreight"));//预估运费
			goods.setEstimateMoney(ele.getAttribute("estimateMoney"));//预付金额
			goods.setRemarkUrl(ele.getAttribute("imageUrl"));
			goods.setStartLatitude(ele.getAttribute("startLatitude"));
			goods.setStartLongitude(ele.getAttribute("startLongitude"));

			// genre and flag are copied as strings, so an absent one stores an empty string
			// instead of throwing, unlike the order responses that parse genre to int.
			goods.setGoodsSumType(ele.getAttribute("genre")); 
			goods.setIsMianFei(ele.getAttribute("flag"));
		}
	}

}
