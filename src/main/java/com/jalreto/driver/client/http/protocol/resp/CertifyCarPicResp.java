package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

/**
 * 车辆认证上传证件
 */
public class CertifyCarPicResp extends XmlParse {

	public int type;// 1:行驶证 2:车头照 3:营运证
	public String name;// 保存的图片

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		type = Integer.parseInt(element.getAttribute("type"));
		name = element.getAttribute("name");
	}
}
