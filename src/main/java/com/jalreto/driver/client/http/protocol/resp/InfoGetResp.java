/*
 * Copies profile and vehicle attributes from the reply root itself, not from a child element, onto
 * one User as strings.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.User;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

/**
 * 获取信息
 */
public class InfoGetResp extends XmlParse {

	public User user = new User();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		user.setName(element.getAttribute("name"));// 用户名
		user.setCarNoProv(element.getAttribute("carNoProv"));// 车牌省份简称
		user.setCarNo(element.getAttribute("carNo"));// 车牌
		user.setQqNo(element.getAttribute("qqNo"));// qq号码
		user.setCarType(element.getAttribute("carType"));// 车辆类型
		// carWithNo, carLength and carWeight get no numeric parsing here, so an absent attribute
		// just leaves an empty string instead of failing.
		user.setCarWithNo(element.getAttribute("carWithNo"));
		user.setCarlength(element.getAttribute("carLength"));
		user.setCarWeight(element.getAttribute("carWeight"));
	}
}
