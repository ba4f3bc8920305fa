/*
 * A serializable record of one bank card: its id, bank type id, bank name, card number and an int
 * icon value.
 */
package com.jalreto.driver.client.bean;

import java.io.Serializable;

public class BankCard implements Serializable {

    public String ID;

    public int BankTypeID;

    public String BankName;

    public String CardNumber;

    public int BankTypeIcon;
}
