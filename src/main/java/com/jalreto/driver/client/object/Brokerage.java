/*
 * Plain holder of four text fields, with no behaviour or validation.
 */
package com.jalreto.driver.client.object;

/**
 * 经纪人信息
 * */
public class Brokerage{
	public String tel;
	public String money;
	public String nickname;
	public String total_order;
}
