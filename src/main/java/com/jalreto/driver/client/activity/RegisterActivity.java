package com.jalreto.driver.client.activity;

import android.os.Bundle;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.RegisterFragment;
import com.jalreto.driver.client.object.Register;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
	/** 注册页填写的信息 */
	public Register register = new Register();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_register, new RegisterFragment(this)).commit();
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
}
