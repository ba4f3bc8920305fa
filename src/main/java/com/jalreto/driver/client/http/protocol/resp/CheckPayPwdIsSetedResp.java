/*
 * Reads the root's isset attribute, trims surrounding whitespace, and keeps the result as a string
 * in IsSeted, without converting it to a boolean.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class CheckPayPwdIsSetedResp extends XmlParse {

    public String IsSeted;

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        IsSeted = root.getAttribute("isset").trim();

    }
}
