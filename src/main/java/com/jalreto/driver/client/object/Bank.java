/*
 * Selector entry for a bank that fills the inherited fields and stores the same name in both Title
 * and Name.
 */
package com.jalreto.driver.client.object;

public class Bank extends SimpleSelectorModel
{
	public String Flag ;
	public String Name ;
	
	public Bank(int id , String flag , String name , int resourceid)
	{
		ID = id ;
		Title = Name = name ;
		ResourceID = resourceid ;
		Flag = flag ;
	}
}
