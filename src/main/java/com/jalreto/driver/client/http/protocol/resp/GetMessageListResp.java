/*
 * Maps each child element of the response root to a Message by setting its public fields directly,
 * then appends it to messages in document order, for callers to read after parsing.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.Message;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetMessageListResp extends XmlParse {
	
	/**
	 * Declared as a List but holds the ArrayList made in the constructor. parseXml only appends to
	 * it, so entries from an earlier parse remain.
	 */
	public List<Message> messages;
	
	public GetMessageListResp() {
		messages = new ArrayList<Message>();
	}
	
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodePaids = root.getChildNodes();
		for(int i = 0; i < nodePaids.getLength(); i++) {
			// The cast assumes every child of the root is an element node.
			Element lorryEl = (Element) nodePaids.item(i);
			Message msg = new Message();
			msg.id = lorryEl.getAttribute("id");
			msg.title = lorryEl.getAttribute("title");
			msg.datetime = lorryEl.getAttribute("datetime");
			msg.description = lorryEl.getAttribute("description");
			msg.icon = lorryEl.getAttribute("icon");
			msg.url = lorryEl.getAttribute("url");
			// A message counts as read only when isread is exactly "1"; "0", "true" or a missing
			// attribute leave it unread.
			msg.isread = "1".equals(lorryEl.getAttribute("isread"));
			msg.type = lorryEl.getAttribute("type");
			messages.add(msg);
		}
	}
	
}
