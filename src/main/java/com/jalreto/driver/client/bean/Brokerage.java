/*
 * A plain holder for four string fields: money, total order, phone and nickname.
 */
package com.jalreto.driver.client.bean;

public class Brokerage {
	public String money;
	public String total_order;
	public String tel;
	public String nickname;
}
