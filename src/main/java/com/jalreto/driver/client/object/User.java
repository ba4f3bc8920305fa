package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {
	private int companyAuth;
	private String companyName;
	private String iconUrl;
	private String name;
	private int personalAuth;
	private String qqNo;
	private String sid;
	private String tel;
	private String userId;

	public int getCompanyAuth() {
		return companyAuth;
	}

	public void setCompanyAuth(int companyAuth) {
		this.companyAuth = companyAuth;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPersonalAuth() {
		return personalAuth;
	}

	public void setPersonalAuth(int personalAuth) {
		this.personalAuth = personalAuth;
	}

	public String getQqNo() {
		return qqNo;
	}

	public void setQqNo(String qqNo) {
		this.qqNo = qqNo;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
