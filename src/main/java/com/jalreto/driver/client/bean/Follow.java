/*
 * A mutable holder for a followed entry: an id, a url, a name, a car number, a float startNum and
 * two boolean flags. Each field stays at its Java default (null, 0.0f or false) until its setter
 * is called.
 */
package com.jalreto.driver.client.bean;

public class Follow {
    private String id;
    private String url;
    private String name;
    private String carNumber;
    private float startNum;
    private boolean isName;
    private boolean isCar;


    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public float getStartNum() {
        return startNum;
    }

    public void setStartNum(float startNum) {
        this.startNum = startNum;
    }

    /**
     * The boolean accessors are named getIsName and getIsCar, not isName and isCar.
     */
    public boolean getIsName() {
        return isName;
    }

    public void setIsName(boolean isName) {
        this.isName = isName;
    }

    public boolean getIsCar() {
        return isCar;
    }

    public void setIsCar(boolean isCar) {
        this.isCar = isCar;
    }
}
