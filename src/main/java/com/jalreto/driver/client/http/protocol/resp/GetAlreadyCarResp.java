/*
 * Parses the list of cars already taken for orders: each child element of the root becomes one
 * AlreadyCar, filled attribute by attribute and appended to arrayList in document order. Most
 * values stay strings; freight is the only one converted to a number.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.AlreadyCar;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetAlreadyCarResp extends XmlParse {
    public ArrayList<AlreadyCar> arrayList = new ArrayList<>();

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        NodeList list = root.getChildNodes();
        // If the root has no child nodes, the method returns at once and arrayList stays
        // unchanged.
        if (list.getLength() <= 0) {

            return;
        }
        for (int j = 0; j < list.getLength(); j++) {
            // Each child node is cast to Element, so the root must contain only element children.
            Element element = (Element) list.item(j);
            AlreadyCar car = new AlreadyCar();
            car.setIsApply(element.getAttribute("isApply"));
            car.setCarNumber(element.getAttribute("carNo"));
            car.setCartage_num(element.getAttribute("cartage_num"));
            car.setCarType(element.getAttribute("carType"));
            car.setDistance(element.getAttribute("distance"));
            car.setDriverName(element.getAttribute("driver"));
            car.setEndAddress(element.getAttribute("endDetailAddress"));
            car.setDriverTel(element.getAttribute("driverTel"));
            // freight is the only numeric field: "1200.5" becomes 1200.5, but a missing or
            // non-numeric value makes Double.parseDouble throw an unchecked NumberFormatException,
            // which escapes parseXml and leaves only the cars added before it.
            car.setExpectedFreight(Double.parseDouble(element.getAttribute("freight")));
            car.setGoodsType(element.getAttribute("goodsType"));
            car.setStartAddress(element.getAttribute("startDetailAddress"));
            // The element's id is stored as the waybill number, and several other setters take
            // attributes with different names, such as carNo, driver and entruck.
            car.setWayBillNo(element.getAttribute("id"));
            car.setWeight(element.getAttribute("weight"));
            car.setApplyGoodsPic(element.getAttribute("pay_goods_img"));
            car.setEntruckCost(element.getAttribute("entruck"));
            car.setEntruckTime(element.getAttribute("entruckTime"));
            car.setUnloadCost(element.getAttribute("unload"));
            car.setUnloadTime(element.getAttribute("unloadTime"));
            car.setActualEntrck(element.getAttribute("actualEntrck"));
            car.setDate(element.getAttribute("date"));
            car.setChezhuTel(element.getAttribute("chezhuTel"));
            arrayList.add(car);
        }

    }
}
