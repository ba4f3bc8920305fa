/*
 * Maps each child of the reply to a Car holding carId, carNumber as the car number, imgHeadUrl and
 * a numeric status, and collects them in carList in document order.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.bean.Car;
import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 获取绑定车辆信息列表
 */
public class GetBindCarListResp extends XmlParse {

	public ArrayList<Car> carList = new ArrayList<Car>();

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		NodeList nodePaids = element.getChildNodes();
		for (int i = 0; i < nodePaids.getLength(); i++) {
			Element lorryEl = (Element) nodePaids.item(i);
			Car car = new Car();
			car.setCarId(lorryEl.getAttribute("carId"));
			car.setCarNo(lorryEl.getAttribute("carNumber"));
			car.setImgHeadUrl(lorryEl.getAttribute("imgHeadUrl"));
			// status must be an integer; an empty or missing value throws NumberFormatException,
			// leaving the cars parsed so far in carList.
			car.setUserStatus(Integer.parseInt(lorryEl.getAttribute("status")));
			carList.add(car);
		}
	}
}
