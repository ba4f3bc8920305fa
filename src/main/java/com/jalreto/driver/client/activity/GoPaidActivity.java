/*
 * Hosts a GoPaidFragment in layout_go_paid, added only on first creation because after recreation
 * the fragment manager restores the existing one; initView and initData do nothing.
 */
package com.jalreto.driver.client.activity;

import android.os.Bundle;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.GoPaidFragment;

public class GoPaidActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_go_paid);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_go_paid, new GoPaidFragment()).commit();
		}
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void initData() {
		
	}
}
