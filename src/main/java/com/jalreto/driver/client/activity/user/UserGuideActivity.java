/*
 * Static user guide screen: initView only inflates the layout, and onclick closes the screen when
 * it receives the title back button and ignores other ids.
 */
package com.jalreto.driver.client.activity.user;

import android.view.View;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;

public class UserGuideActivity extends BaseActivity {

	@Override
	public void initView() {
		setContentView(R.layout.activity_userguide);
	}

	@Override
	public void initData() {

	}

	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
            this.finish();
			break;

		default:
			break;
		}
	}

}
