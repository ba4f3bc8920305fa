/*
 * Holds a nickname and a letter string, each with a plain getter and setter.
 */
package com.jalreto.driver.client.bean;

public class UserLetterBean {
    /**
     * Both fields stay null until their setters are called, so getters can return null.
     */
    private String mNickname;
    private String mLetter;

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setLetter(String letter) {
        mLetter = letter;
    }

    public String getLetter() {
        return mLetter;
    }
}
