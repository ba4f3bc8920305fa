package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 货源的装货人或收货人
 */
public class GoodsAdmin implements Serializable {
	private String id;
	private String nickName;
	private String tel;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
