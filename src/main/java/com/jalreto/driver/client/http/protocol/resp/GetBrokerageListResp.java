/*
 * Parses the brokerage list: each child element of the root becomes a Brokerage with nickname,
 * money, tel and total_order copied as strings, appended to Brokerages in document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.Brokerage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetBrokerageListResp extends XmlParse {

    public List<Brokerage> Brokerages = new ArrayList<Brokerage>();


    @Override
    public void parseXml(Element root) throws DecodeMessageException {

        NodeList list = root.getChildNodes();
        for (int j = 0; j < list.getLength(); j++) {
            // Each child node is cast to Element, so the root must contain only element children;
            // no value is converted or checked.
            Element lorryEl = (Element) list.item(j);
            Brokerage bc = new Brokerage();
            bc.nickname = lorryEl.getAttribute("nickname");
            bc.money = lorryEl.getAttribute("money");
            bc.tel = lorryEl.getAttribute("tel");
            bc.total_order = lorryEl.getAttribute("total_order");
            Brokerages.add(bc);
        }

    }

}
