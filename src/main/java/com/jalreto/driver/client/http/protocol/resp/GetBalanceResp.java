/*
 * Reads the root's owner_balance attribute into mBalance as an unparsed string.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class GetBalanceResp extends XmlParse {
    public String mBalance;

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        mBalance = root.getAttribute("owner_balance");
    }

}
