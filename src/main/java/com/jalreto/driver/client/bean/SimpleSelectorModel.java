/*
 * A base list item with an int id, a title and an int resource id. The no-argument constructor
 * leaves them at 0, null and 0.
 */
package com.jalreto.driver.client.bean;

public class SimpleSelectorModel {
    public int ID;

    public String Title;

    public int ResourceID;

    public SimpleSelectorModel(){}

    public SimpleSelectorModel(int id, String title, int resourceid) {
        ID = id;
        Title = title;
        ResourceID = resourceid;
    }
}
