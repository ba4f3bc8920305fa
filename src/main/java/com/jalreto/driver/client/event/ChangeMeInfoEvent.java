/*
 * Carries one profile change: UIType picks the field and Content holds its new value.
 */
package com.jalreto.driver.client.event;

public class ChangeMeInfoEvent {
	public int UIType;
	public String Content;
	
	public interface UIType
	{
		int TYPE_NAME = 40;
		int TYPE_ICON = 41;
		int TYPE_AUTH_STATUS = 42;
		
	}
}
