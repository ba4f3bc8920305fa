package com.jalreto.driver.client.activity;

import android.os.Bundle;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.SendMianFeiFragment;

/**
 * 发布免费货源
 */
public class SendMianFeiActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_goods);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_send_goods, new SendMianFeiFragment()).commit();
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
}
