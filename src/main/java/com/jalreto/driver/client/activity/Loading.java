/*
 * Activity subclass whose initView and initData hooks are both left empty.
 */
package com.jalreto.driver.client.activity;

/**
 * 首次加载
 */
public class Loading extends BaseActivity {

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

}
