package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.bean.GridViewItem;

import java.util.ArrayList;

/** 宝箱网格 */
public class TreasureBoxAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<GridViewItem> arrayList;

	public TreasureBoxAdapter(Context context, ArrayList<GridViewItem> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
	}

	@Override
	public int getCount() {
		return arrayList == null ? 0 : arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_list_item, parent, false);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.image_view);
			holder.title = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GridViewItem item = arrayList.get(position);
		holder.img.setImageResource(item.getImgId());
		holder.title.setText(item.getTitle());
		return convertView;
	}

	class ViewHolder {
		ImageView img;
		TextView title;
	}
}
