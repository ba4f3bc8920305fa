package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.CarList;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PreciseFindCarResp extends XmlParse {
	public ArrayList<CarList> carArrayList;
	
	public String carSum;//车源总数
	
	public PreciseFindCarResp(){
		carArrayList = new ArrayList<CarList>();
		
	}

	@Override
	public void parseXml(Element e) throws DecodeMessageException {
		NodeList nodePaids = e.getChildNodes();
		// carSum comes from the root attribute and does not have to match the number of children
		// parsed below.
		carSum=e.getAttribute("carSum");
		
            // Each child must be an element. The results are appended to carArrayList, which the
            // constructor creates once and no parse clears.
            for(int i=0;i<nodePaids.getLength();i++){
            	 Element lorryEl = (Element)nodePaids.item(i);
            	 CarList carList=new CarList();
            	 carList.setCarAddress(lorryEl.getAttribute("address"));
            	 carList.setCarLength(lorryEl.getAttribute("chechang"));
            	 carList.setCarNumber(lorryEl.getAttribute("plate"));
            	 carList.setCarType(lorryEl.getAttribute("chexing"));
            	 carList.setDistance(lorryEl.getAttribute("distance"));
            	 carList.setDriverName(lorryEl.getAttribute("name"));
            	 carList.setDriverTel(lorryEl.getAttribute("driver_phone"));
            	 carList.setId(lorryEl.getAttribute("id"));
            	 // Both auth flags follow the same status attribute. Only "4" sets them true, and
            	 // any other or missing value sets them false.
            	 carList.setIsAuthCar("4".equals(lorryEl.getAttribute("status")));
            	 carList.setIsAuthName("4".equals(lorryEl.getAttribute("status")));
            	 carList.setTelSum(lorryEl.getAttribute("contactSum"));
            	 // Coordinates are kept as attribute strings and are not parsed into numbers.
            	 carList.setmLatitude(lorryEl.getAttribute("iLatitude"));
            	 carList.setmLongitude(lorryEl.getAttribute("iLongitude"));
            	 carList.setCarHeadUrl(lorryEl.getAttribute("car_head_url"));
            	 carList.setCarDriverUrl(lorryEl.getAttribute("drive_cedula_img"));
            	 carList.setCarWeight(lorryEl.getAttribute("weight"));
            	 carArrayList.add(carList);
            }
            
	}

}
