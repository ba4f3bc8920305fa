/*
 * Describes one editable confirmation entry: a name, its value, a validation pattern, a
 * description and an Android input type.
 */
package com.jalreto.driver.client.object;

import android.text.InputType;

import java.io.Serializable;

public class ConfimDataModel implements Serializable
{
	public String name ;
	public String value ;
	public String regex ;
	public String desc ;
	public int input_type ;
	
	public ConfimDataModel(String name , String value ,String regex , String desc , int input_type)
	{
		this.name = name ;
		this.value = value ;
		this.regex = regex ;
		this.desc = desc ;
		this.input_type = input_type ;
	}
	/**
	 * This short form sets the pattern to one or more non-whitespace characters and the input type
	 * to plain text.
	 */
	public ConfimDataModel(String name , String value , String desc)
	{
		this.name = name ;
		this.value = value ;
		this.desc = desc ;
		this.regex = "\\S+" ;
		this.input_type = InputType.TYPE_CLASS_TEXT ;
	}
}
