/*
 * Public fields fall into three groups: order details, the rating itself, and the rated user's
 * details. evaluation_id and evaluation_score read 0 and both flags read false until they are
 * assigned.
 */
package com.jalreto.driver.client.object;

/**
 * 订单评价对象
 * */
public class Evaluation
{
	public String order_id ;
	public String order_money ;
	public String order_start ;
	public String order_end ;
	public String order_time ;
	public int evaluation_id;
	public boolean evaluation_anonymous;
	public int evaluation_score;
	public String evaluation_content;
	public boolean is_evaluation;
	public String user_icon ;
	public String user_id ;
	public String user_name ;
	public String user_carnumber ;
	public String user_phone ;
}
