package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * 货源和运单列表适配器的基类
 */
public abstract class BaseGoodsAdapter extends BaseAdapter {
	protected Context context;

	public BaseGoodsAdapter(Context context) {
		this.context = context;
	}
}
