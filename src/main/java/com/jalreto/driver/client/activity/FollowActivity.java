/*
 * Defines an activity whose initView and initData hooks both do nothing.
 */
package com.jalreto.driver.client.activity;

public class FollowActivity extends BaseActivity {

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

}
