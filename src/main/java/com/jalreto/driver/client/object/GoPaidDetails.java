package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 付款前查询的运费和余额
 */
public class GoPaidDetails implements Serializable {
	private String balance;
	private String id;
	private String paymentAmount;
	private String weight;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
