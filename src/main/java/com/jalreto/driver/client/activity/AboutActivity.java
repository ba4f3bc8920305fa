/*
 * Activity subclass whose initView and initData hooks are both left empty.
 */
package com.jalreto.driver.client.activity;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

}
