/*
 * Parses the bank card list: each child element of the root becomes a BankCard, its bank name and
 * icon are looked up in Const from its numeric bank type, and the card is appended to BankCardList
 * in document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.Bank;
import com.jalreto.driver.client.object.BankCard;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetBankCardListResp extends XmlParse {

    public List<BankCard> BankCardList = new ArrayList<BankCard>();


    @Override
    public void parseXml(Element root) throws DecodeMessageException {

        NodeList list = root.getChildNodes();
        for (int j = 0; j < list.getLength(); j++) {
            Element lorryEl = (Element) list.item(j);
            BankCard bc = new BankCard();
            // bankid must be an integer; otherwise Integer.parseInt throws NumberFormatException
            // and parsing stops partway through the list.
            bc.BankTypeID = Integer.parseInt(lorryEl.getAttribute("bankid"));
            bc.CardNumber = lorryEl.getAttribute("cardNum");
            bc.ID = lorryEl.getAttribute("id");

            Bank bank = Const.getBankByBankTypeID(bc.BankTypeID);
            // A bank type that Const does not recognise gets icon -1 and a fixed unknown-bank
            // name, so the card is still listed instead of the parse failing.
            if (bank == null) {
                bc.BankTypeIcon = -1;
                bc.BankName = "未知银行";
            } else {
                bc.BankTypeIcon = bank.ResourceID;
                bc.BankName = bank.Name;
            }
            BankCardList.add(bc);
        }

    }

}
