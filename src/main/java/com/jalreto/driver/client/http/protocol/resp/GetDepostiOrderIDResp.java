/*
 * Reads the root's applicanmoneyCode attribute into OrderID as an unparsed string.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class GetDepostiOrderIDResp extends XmlParse {
    public String OrderID;


    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        OrderID = root.getAttribute("applicanmoneyCode");

    }
}
