/*
 * A selector entry for a bank: it passes the id, name and icon resource to SimpleSelectorModel and
 * also keeps the name and a flag string in its own fields.
 */
package com.jalreto.driver.client.bean;

public class Bank extends SimpleSelectorModel {

    public String Name;

    public String Flag;

    public Bank(int id,String flag,String name, int resourceid) {
        super(id,name,resourceid);
        Name=name;
        Flag=flag;
    }

}
