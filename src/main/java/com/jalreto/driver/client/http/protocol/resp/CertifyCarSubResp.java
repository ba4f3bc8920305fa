package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

/**
 * 车辆认证提交
 */
public class CertifyCarSubResp extends XmlParse {

	private String userStatus;

	public String getUserStatus() {
		return userStatus;
	}

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		userStatus = element.getAttribute("userStatus");
	}
}
