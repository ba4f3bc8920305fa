/*
 * Response type for editing broker information; it defines no fields, and its parseXml reads
 * nothing from the root element.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

/**
 * 修改经纪人信息
 */
public class ChangeInfoResp extends XmlParse {

    @Override
    public void parseXml(Element root) throws DecodeMessageException {

    }
}
