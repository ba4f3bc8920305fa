/*
 * Hosts a GoodsDetailsFragment in layout_goods_details, added only when savedInstanceState is null
 * so a restored activity does not get a second copy; initView and initData do nothing.
 */
package com.jalreto.driver.client.activity;

import android.os.Bundle;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.GoodsDetailsFragment;

public class GoodsDetailsAcitivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_details);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_goods_details, new GoodsDetailsFragment())
					.commit();
		}
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void initData() {
		
	}

}
