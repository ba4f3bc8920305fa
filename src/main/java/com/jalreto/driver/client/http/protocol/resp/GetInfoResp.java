/*
 * Fills one User from the first userinfo element found under the reply root.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.User;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

/**
 * 获取用户信息
 */
public class GetInfoResp extends XmlParse {

	public User user = new User();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		// getElementsByTagName searches all descendants, not only direct children; if no userinfo
		// exists, item(0) is null and the next line throws NullPointerException.
		Element e=(Element)element.getElementsByTagName("userinfo").item(0);
		user.setIconUrl(e.getAttribute("iconUrl"));
		user.setName(e.getAttribute("name"));
		user.setTel(e.getAttribute("user_tel"));
		user.setCarNo(e.getAttribute("carNo"));
		// orderNo and pjNo must be integers, otherwise parseInt throws NumberFormatException after
		// the string fields above are already set.
		user.setOrderNo(Integer.parseInt(e.getAttribute("orderNo")));
		user.setPjNo(Integer.parseInt(e.getAttribute("pjNo")));
	}
}
