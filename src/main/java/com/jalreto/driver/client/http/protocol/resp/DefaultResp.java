/*
 * Fallback response that parses nothing; the int constructor only stores its argument in the
 * inherited index field.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class DefaultResp extends XmlParse {
    public DefaultResp() {
    }

    public DefaultResp(int index) {
        this.index = index;
    }

    public void parseXml(Element root) {

    }
}
