package com.jalreto.driver.client.activity.user;

import android.os.Bundle;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.fragment.AuthenticationCarFragment;

/**
 * 车辆认证: 添加车辆, 或查看/修改 carId 所指的车辆 (由 AuthenticationCarFragment 读取)
 */
public class AuthenticationCarActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_login, new AuthenticationCarFragment()).commit();
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
}
