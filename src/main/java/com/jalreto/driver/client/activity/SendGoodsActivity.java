package com.jalreto.driver.client.activity;

import android.os.Bundle;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.SendGoodsFragment;

/**
 * 发货: 新发布、修改(goodsId)或补发(addGoodsId)货源
 */
public class SendGoodsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_goods);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.layout_send_goods, new SendGoodsFragment()).commit();
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}
}
