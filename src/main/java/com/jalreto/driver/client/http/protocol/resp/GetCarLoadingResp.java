/*
 * Parses the car list for orders whose goods were received: the root gives amount_weight and sum,
 * and each child element becomes a CarList appended to arrayList in document order. Unlike
 * GetCarFinishResp and GetCarListResp, it does not read loading_amount.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.CarList;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 接货成功
 */
public class GetCarLoadingResp extends XmlParse {
    public ArrayList<CarList> arrayList = new ArrayList<>();
    public String amountWeight;
    public String sum;

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        NodeList lorrylist = root.getChildNodes();
        amountWeight = root.getAttribute("amount_weight");
        sum = root.getAttribute("sum");
        for (int j = 0; j < lorrylist.getLength(); j++) {
            // Each child node is cast to Element, so the root must contain only element children.
            Element lorryEl = (Element) lorrylist.item(j);
            CarList carList = new CarList();
            carList.setCarAddress(lorryEl.getAttribute("carAddress"));
            carList.setCarLength(lorryEl.getAttribute("carLength"));
            carList.setCarNumber(lorryEl.getAttribute("carNo"));
            carList.setCarType(lorryEl.getAttribute("carType"));
            carList.setDistance(lorryEl.getAttribute("distance"));
            carList.setDriverName(lorryEl.getAttribute("driverName"));
            carList.setDriverTel(lorryEl.getAttribute("carTel"));
            carList.setId(lorryEl.getAttribute("id"));
            // Both auth flags are true only for the exact string "1", and any other value gives
            // false.
            carList.setIsAuthCar("1".equals(lorryEl.getAttribute("isAuthCar")));
            carList.setIsAuthName("1".equals(lorryEl.getAttribute("isAuthName")));
            carList.setmLatitude(lorryEl.getAttribute("latitude"));
            carList.setmLongitude(lorryEl.getAttribute("longitude"));
            carList.setCarHeadUrl(lorryEl.getAttribute("driverHeadUrl"));
            // isloading is the fixed value "2" for every car, regardless of what the element
            // holds.
            carList.setIsloading("2");
            carList.setTelSum(lorryEl.getAttribute("contactSum"));
            carList.setAmountDriver(lorryEl.getAttribute("amount_driver"));
            arrayList.add(carList);
        }

    }
}
