/*
 * Base selector item holding an ID, a title and a resource ID. The no-argument constructor leaves
 * them as 0, null and 0.
 */
package com.jalreto.driver.client.object;

public class SimpleSelectorModel
{
	public SimpleSelectorModel(){}
	public SimpleSelectorModel(int id , String title , int resourceid)
	{
		ID = id ;
		Title = title ;
		ResourceID = resourceid ;
	}
	
	public int ID;
	public String Title ;
	public int ResourceID ;
}
