/*
 * Plain public-field record holding text amounts and a date plus one boolean flag; it has no
 * behaviour.
 */
package com.jalreto.driver.client.object;

/**
 * 账户明细实体类
 * */
public class Record {
	public String Title;
	public String Money;
	public String Balance;
	public boolean IsAdd;
	public String Date;
	
	/**
	 * 订单号
	 * */
	public String OrderID;

}
