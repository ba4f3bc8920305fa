package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.bean.WayBill;

import java.util.List;

/** 抢单运单列表 */
public class GrabListAdapter extends BaseAdapter {
	LayoutInflater inflater;
	List<WayBill> mList;
	Context context;

	public GrabListAdapter(Context context, List<WayBill> mList) {
		this.context = context;
		this.mList = mList;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_waybillitem_delivy, null);
			holder = new ViewHolder();
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);// 发货方
			holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);// 货物
			holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);// 货重，车型
			holder.tv5 = (TextView) convertView.findViewById(R.id.tv5);// 提货地址
			holder.tv6 = (TextView) convertView.findViewById(R.id.tv6);// 收货地址
			holder.gradTime = (TextView) convertView.findViewById(R.id.text_validity_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WayBill wb = mList.get(position);

		holder.tv1.setText(wb.getCartage_num() + "");
		holder.tv2.setText(wb.getShipperName() + "");// 发货方
		holder.tv3.setText(wb.getGoodsType());// 货物
		holder.tv4.setText(wb.getGoodsWeight() + " " + wb.getCarType());// 货重，车型
		holder.tv5.setText(wb.getStartDetailAddress() + "");// 提货地址
		holder.tv6.setText(wb.getEndDetailAddress() + "");// 收货地址
		holder.gradTime.setText(wb.getGrabDate());
		return convertView;
	}

	class ViewHolder {
		TextView gradTime;
		TextView tv1;
		TextView tv2;
		TextView tv3;
		TextView tv4;
		TextView tv5;
		TextView tv6;
	}
}
