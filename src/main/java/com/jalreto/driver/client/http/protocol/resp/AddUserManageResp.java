/*
 * Response type for adding or editing a broker that has no fields of its own; its parseXml ignores
 * the root element entirely.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

/**
 * 新增经纪人/编辑经纪人
 */
public class AddUserManageResp extends XmlParse {

    @Override
    public void parseXml(Element root) throws DecodeMessageException {

    }
}
