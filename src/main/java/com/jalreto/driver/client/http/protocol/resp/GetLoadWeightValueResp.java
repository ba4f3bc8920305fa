/*
 * Reads a load result from attributes on the response root: the waybill id, an uploaded image
 * link, the loaded amount and a genre code.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class GetLoadWeightValueResp extends XmlParse {

	//装卸货返回结果实体类
	public String wayBillId,imgUrl,weight;
	public int genre;

	public GetLoadWeightValueResp() {
	}
	
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		wayBillId = root.getAttribute("id");
		imgUrl = root.getAttribute("upload_goods_img");
		weight = root.getAttribute("load_amount");
		// A missing genre attribute yields "", which makes parseInt throw NumberFormatException
		// after the three strings above are already set.
		genre=Integer.parseInt(root.getAttribute("genre"));
	}

}
