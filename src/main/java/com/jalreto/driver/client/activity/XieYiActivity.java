package com.jalreto.driver.client.activity;

import android.view.View;

import com.jalreto.driver.client.R;

/**
 * 软件许可协议
 */
public class XieYiActivity extends BaseActivity {

	@Override
	public void initView() {
		setContentView(R.layout.activity_xieyi_text);
		findViewById(R.id.title_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData() {

	}
}
