/*
 * Turns each child element of the response root into a Follow and appends it to the public follows
 * list, in document order, for the caller to read after parseXml returns. GetMyFollowListResp uses
 * the same attribute mapping.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.bean.Follow;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetFollowMeResp extends XmlParse {

	/**
	 * Created empty in the constructor; parseXml only appends, so parsing twice into one instance
	 * keeps the earlier entries.
	 */
	public ArrayList<Follow> follows;
	
	public GetFollowMeResp() {
		follows = new ArrayList<Follow>();
	}
	
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodePaids = root.getChildNodes();
		for(int i = 0; i < nodePaids.getLength(); i++) {
			// The cast assumes every child of the root is an element node.
			Element lorryEl = (Element) nodePaids.item(i);
			Follow follow = new Follow();
			follow.setId(lorryEl.getAttribute("id"));
			// Only the exact text "true" sets the flag; a missing attribute reads as "" and gives
			// false.
			follow.setIsCar("true".equals(lorryEl.getAttribute("isCar")));
			follow.setIsName("true".equals(lorryEl.getAttribute("isName")));
			follow.setName(lorryEl.getAttribute("name"));
			follow.setCarNumber(lorryEl.getAttribute("plate"));
			follow.setUrl(lorryEl.getAttribute("driver_url_img"));
			// A missing or non-numeric star attribute makes parseFloat throw
			// NumberFormatException, which ends the loop with the earlier entries already added.
			follow.setStartNum(Float.parseFloat(lorryEl.getAttribute("star")));
			follows.add(follow);
		}
	}

}
