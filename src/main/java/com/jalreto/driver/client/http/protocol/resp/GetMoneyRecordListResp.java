/*
 * Turns an XML money-record list reply into Record objects, with parseXml reading one record per
 * child of the root and appending it to mMoneyList.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.Record;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetMoneyRecordListResp extends XmlParse {
	
	/**
	 * Records are added in document order and the list is never cleared, so each further parseXml
	 * call adds to earlier results.
	 */
	public List<Record> mMoneyList;
	
	public GetMoneyRecordListResp() {
		mMoneyList = new ArrayList<Record>();
	}
	
	@Override
	public void parseXml(Element root) throws DecodeMessageException {
		NodeList nodePaids = root.getChildNodes();
		for(int i = 0; i < nodePaids.getLength(); i++) {
			Element lorryEl = (Element) nodePaids.item(i);
			Record record = new  Record();
			record.Balance = lorryEl.getAttribute("amount");
			// IsAdd is true only when status is exactly "1"; any other value, or a missing
			// attribute, gives false.
			record.IsAdd = "1".equals(lorryEl.getAttribute("status"));
			record.Title = lorryEl.getAttribute("title");
			record.Date = lorryEl.getAttribute("date");
			record.OrderID = lorryEl.getAttribute("id");
			mMoneyList.add(record);
		}
	}

}
