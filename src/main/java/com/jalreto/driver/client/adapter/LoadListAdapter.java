package com.jalreto.driver.client.adapter;

import android.content.Context;

import com.jalreto.driver.client.bean.WayBill;

import java.util.List;

/** 装货单列表：条目与抢单列表相同 */
public class LoadListAdapter extends GrabListAdapter {

	public LoadListAdapter(Context context, List<WayBill> mList) {
		super(context, mList);
	}
}
