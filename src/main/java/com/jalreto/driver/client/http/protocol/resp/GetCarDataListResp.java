/*
 * Parses a list of id and text pairs: each child element of the root becomes a DefaultData
 * appended to lists in document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.DefaultData;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 获取数据
 */
public class GetCarDataListResp extends XmlParse {
    public ArrayList<DefaultData> lists = new ArrayList<>();

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        NodeList list = root.getChildNodes();
        for (int j = 0; j < list.getLength(); j++) {
            Element element = (Element) list.item(j);
            DefaultData data = new DefaultData();
            // id must parse as an int, so "7" becomes 7; a missing or non-numeric id throws
            // NumberFormatException and stops the parse.
            data.setId(Integer.parseInt(element.getAttribute("id")));
            data.setContent(element.getAttribute("text"));
            lists.add(data);
        }
    }
}
