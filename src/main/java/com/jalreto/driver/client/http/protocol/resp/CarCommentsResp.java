/*
 * Parses a list of car comments: each child element of the root becomes one CarComment, appended
 * to comments in document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.CarComment;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CarCommentsResp extends XmlParse {

    public ArrayList<CarComment> comments = new ArrayList<CarComment>();


    @Override
    public void parseXml(Element root) throws DecodeMessageException {

        // comments is only ever appended to, so parsing twice with the same instance doubles the
        // list.
        NodeList list = root.getChildNodes();
        for (int j = 0; j < list.getLength(); j++) {
            // Each child node is cast to Element, so the root must contain only element children.
            Element element = (Element) list.item(j);
            CarComment sc = new CarComment();
            // The XML names differ from the setters: content goes to setContext and score goes to
            // setStaySum.
            sc.setContext(element.getAttribute("content"));
            sc.setStaySum(element.getAttribute("score"));
            sc.setDate(element.getAttribute("date"));
            sc.setId(element.getAttribute("id"));
            comments.add(sc);
        }

    }
}
