package com.jalreto.driver.client.bean;

/** 运单推送事件（EventBus） */
public class WayBillEvent {
	public int code;

	public WayBillEvent(int code) {
		this.code = code;
	}
}
