package com.jalreto.driver.client.activity;

import android.os.Bundle;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.CarListFragment;

/**
 * 运单的车辆列表(extras: carState 0 抢单 / 1 未装车 / 2 已装车 / 3 已完成, id 货源)
 */
public class CarListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_list);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_car_list, new CarListFragment()).commit();
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
}
