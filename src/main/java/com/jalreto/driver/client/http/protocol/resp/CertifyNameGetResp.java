/*
 * Reads a driver's name certification result from one XML element: parseXml stores status, name,
 * licence number and photo URL, which the getters then expose. The constructor assigns its
 * argument to the index field inherited from XmlParse.
 */
package com.jalreto.driver.client.http.protocol.resp;

import com.jalreto.driver.client.expection.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;

import org.w3c.dom.Element;

public class CertifyNameGetResp extends XmlParse {

	public CertifyNameGetResp(int index) {
		this.index=index;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDriverNO() {
		return driverNO;
	}

	public void setDriverNO(String driverNO) {
		this.driverNO = driverNO;
	}

	public String getDriverImageUrl() {
		return driverImageUrl;
	}

	public void setDriverImageUrl(String driverImageUrl) {
		this.driverImageUrl = driverImageUrl;
	}

	private String userName;
	private String driverNO;
	private String driverImageUrl;

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	private int userStatus;

	@Override
	public void parseXml(Element element) throws DecodeMessageException {
		// An absent status (getAttribute gives "") or a non-numeric one is caught and becomes 0;
		// e.g. status="1" gives 1.
		try {
			userStatus = Integer.parseInt(element.getAttribute("status"));// 状态
		} catch (Exception e) {
			userStatus = 0;
		}
		// Missing attributes come back as empty strings, so after parseXml runs these three fields
		// hold strings rather than null.
		userName = element.getAttribute("userName");
		driverNO = element.getAttribute("driverNO");
		driverImageUrl = element.getAttribute("driverImageUrl");
	}
}
