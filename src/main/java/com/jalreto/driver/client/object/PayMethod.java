/*
 * Public-field description of one payment option, where payType selects the method using the codes
 * noted beside it.
 */
package com.jalreto.driver.client.object;

public class PayMethod
{
	public int icon ;
	public String title ;
	public String description ;
	public int payType;//0 微信支付 1支付宝支付 2运来宝支付
}
