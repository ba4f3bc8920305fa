/*
 * Static user guide screen whose only action is the title back button, which finishes the
 * activity. ButterKnife.bind must follow setContentView so that the button exists.
 */
package com.jalreto.driver.client.activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;

public class UserGuideActivity extends BaseActivity
{
	
	@Override
	public void initView()
	{
		setContentView(R.layout.activity_userguide);
		ButterKnife.bind(this);
	}

	@Override
	public void initData()
	{

	}
	
	@OnClick(R.id.title_back_btn)
	void Back()
	{
		finish();
	}

}
