/*
 * Response type for the goods-collect action whose parseXml reads nothing from the element, adding
 * no parsed fields of its own.
 */
package com.jalreto.driver.client.http.protocol.req;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

//司机收藏货源
public class DriverFindGoodsCollectResp extends XmlParse {

    @Override
    public void parseXml(Element element) throws DecodeMessageException {

    }

}
