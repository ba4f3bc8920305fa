/*
 * Parses the car list for orders whose goods are still being received: the root's attributes give
 * total weight, actual weight and sum, and each child element becomes a CarList appended to
 * arrayList. It is the only one of the four car-list responses that takes isloading from the
 * element and records the pay_goods_img picture.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.CarList;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 已接订单——接货中
 */
public class GetCarListResp extends XmlParse {
    public ArrayList<CarList> arrayList = new ArrayList<>();
    public String amountWeight;
    public String shijiWeight;
    public String sum;

    @Override
    public void parseXml(Element root) throws DecodeMessageException {
        NodeList lorrylist = root.getChildNodes();
        amountWeight = root.getAttribute("amount_weight");
        // shiji_weight is kept alongside amount_weight as a separate string, and neither is
        // converted to a number.
        shijiWeight = root.getAttribute("shiji_weight");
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
            carList.setmLatitude(lorryEl.getAttribute("latitude"));
            carList.setmLongitude(lorryEl.getAttribute("longitude"));
            carList.setId(lorryEl.getAttribute("id"));
            carList.setApplyPic(lorryEl.getAttribute("pay_goods_img"));
            carList.setIsAuthCar("1".equals(lorryEl.getAttribute("isAuthCar")));
            carList.setIsAuthName("1".equals(lorryEl.getAttribute("isAuthName")));
            // isloading is taken directly from the isLoading attribute, so it holds whatever the
            // server sent, unlike the fixed values set by the other car-list responses.
            carList.setIsloading(lorryEl.getAttribute("isLoading"));
            carList.setTelSum(lorryEl.getAttribute("contactSum"));
            carList.setCarHeadUrl(lorryEl.getAttribute("driverHeadUrl"));
            carList.setAmountDriver(lorryEl.getAttribute("amount_driver"));
            carList.setLoadingAmount(lorryEl.getAttribute("loading_amount"));
            arrayList.add(carList);
        }

    }
}
