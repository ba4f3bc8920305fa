/*
 * Holds one record line: title, order id, date, money and balance as strings, plus an IsAdd flag.
 */
package com.jalreto.driver.client.bean;

public class Record {

    public String Title;

    public String OrderID;

    public String Date;

    public String Money;

    public String Balance;

    public boolean IsAdd;

}
