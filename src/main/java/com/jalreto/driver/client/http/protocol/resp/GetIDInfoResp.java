/*
 * Reads registration fields from attributes on the response root itself, not from child elements,
 * and falls back to 0 for a status that is not a number.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

/**
 * @ClassName: GetIDInfoResp
 * @Description: 获取注册信息返回实体类
 */
public class GetIDInfoResp extends XmlParse {
	public String Name;
	public String ID;
	public String FrontImg;
	public String BackImg;
	public int Status;
	
	// 注册信息
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		Name=root.getAttribute("name");
		ID=root.getAttribute("ID");
		FrontImg=root.getAttribute("frontimg");
		BackImg=root.getAttribute("backimg");
		// Any parse failure, such as a missing status attribute read as "" or text like "abc",
		// leaves Status at 0 instead of aborting the parse.
		try {
			Status=Integer.parseInt(root.getAttribute("status"));
		} catch (Exception e) {
			Status=0;
		}
		
	}

}
