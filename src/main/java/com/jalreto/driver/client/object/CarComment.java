package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 司机收到的评价
 */
public class CarComment implements Serializable {
	private String context;
	private String date;
	private String id;
	private String staySum;

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStaySum() {
		return staySum;
	}

	public void setStaySum(String staySum) {
		this.staySum = staySum;
	}
}
