/*
 * Shows the login screen by inflating its layout and placing a LoginFragment into the layout_login
 * container on first creation; initView and initData do nothing here.
 */
package com.jalreto.driver.client.activity;

import android.os.Bundle;
import android.util.Log;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.fragment.LoginFragment;

public class LoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("time", " LoginActivity start");
		// 初始化界面
		setContentView(R.layout.activity_login);

		// A non-null bundle means the activity is being recreated and the fragment manager
		// restores the fragment itself, so adding again would stack a second LoginFragment.
		if (savedInstanceState == null) {

			// 更新页面
			getSupportFragmentManager().beginTransaction().add(R.id.layout_login,new LoginFragment()).commit();
		}

	}


	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
}
