/*
 * Reads a company's details from the root: name and the front and back image values as strings,
 * plus a numeric status.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class GetCompanyIDInfoResp extends XmlParse {
    public String CompanyName;
    public String FrontImg;
    public String BackImg;
    public int Status;

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        CompanyName = root.getAttribute("name");
        FrontImg = root.getAttribute("frontimg");
        BackImg = root.getAttribute("backimg");
        // A missing or non-numeric status falls back to 0 instead of failing the parse: "2" gives
        // 2, and "abc" gives 0.
        try {
            Status = Integer.parseInt(root.getAttribute("status"));
        } catch (Exception e) {
            Status = 0;
        }

    }
}
