package com.jalreto.driver.client.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.bean.Car;

import java.util.List;

/** 绑定车辆选择列表 */
public class DialogPlusCarListAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInFlater;
	private List<Car> mCars;

	public DialogPlusCarListAdapter(Activity activity, List<Car> cars) {
		mLayoutInFlater = LayoutInflater.from(activity);
		mCars = cars;
	}

	@Override
	public int getCount() {
		return mCars != null ? mCars.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mCars != null ? mCars.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		Car car = mCars.get(position);
		if (convertView == null) {
			convertView = mLayoutInFlater.inflate(R.layout.adapter_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.mTitleView = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.mTitleView.setText(car.getCarNo());
		return convertView;
	}

	class ViewHolder {
		TextView mTitleView;
	}
}
