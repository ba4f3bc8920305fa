/*
 * Serializable bank-card record kept in public fields, with no behaviour.
 */
package com.jalreto.driver.client.object;

import java.io.Serializable;

public class BankCard implements Serializable
{
	public String ID ;
	public int BankTypeID;
	public int BankTypeIcon;
	public String CardNumber ;
	public String BankName ;
}
