/*
 * Parses a response whose root element holds id, weight, balance and paymentAmount attributes,
 * copying all four as strings into one GoPaidDetails.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.GoPaidDetails;

import org.w3c.dom.Element;

/**
 * 一键找车返回参数
 */
public class AddGoodsSelectResp extends XmlParse {
    public GoPaidDetails goPaidDetails;

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        // Each parse creates a fresh object, so values from an earlier call never carry over.
        goPaidDetails = new GoPaidDetails();
        goPaidDetails.setId(root.getAttribute("id"));
        goPaidDetails.setWeight(root.getAttribute("weight"));
        goPaidDetails.setBalance(root.getAttribute("balance"));
        goPaidDetails.setPaymentAmount(root.getAttribute("paymentAmount"));
    }


}
