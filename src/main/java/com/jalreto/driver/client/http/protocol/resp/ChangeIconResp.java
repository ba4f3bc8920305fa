/*
 * Stores the root's head_url attribute as url, a plain string used as is; if the attribute is
 * absent, DOM returns an empty string.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

/**
 * 修改头像
 */
public class ChangeIconResp extends XmlParse {
    public String url;

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        url = root.getAttribute("head_url");
    }
}
