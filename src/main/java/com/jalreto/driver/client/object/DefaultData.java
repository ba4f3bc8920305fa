package com.jalreto.driver.client.object;

import java.io.Serializable;

/**
 * 车长、车型、载重等选项
 */
public class DefaultData implements Serializable {
	private boolean check;
	private String content;
	private int id;

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
