package com.jalreto.driver.client.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.DefaultData;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;

/**
 * 选一项（车长、车型、载重），写到textView里
 */
public class GoodsTypeDialog implements BaseDialog {
	private Context context;
	private TextView textView;
	private ArrayList<DefaultData> list;

	public GoodsTypeDialog(Context context, TextView textView, ArrayList<DefaultData> list) {
		this.context = context;
		this.textView = textView;
		this.list = list;
	}

	@Override
	public void onCreateAndShowDialog() {
		View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_header, null);
		TextView titleView = (TextView) headerView.findViewById(R.id.fristTitle);
		titleView.setText(R.string.choose);
		DialogPlus plus = DialogPlus.newDialog(context)
				.setContentHolder(new GridHolder(3))
				.setGravity(Gravity.CENTER)
				.setHeader(headerView)
				.setAdapter(new GridAdapter())
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
						if (item == null) {
							return;
						}
						textView.setText(((DefaultData) item).getContent());
						textView.setTag(((DefaultData) item).getId());
						dialog.dismiss();
					}
				})
				.setCancelable(true).create();
		plus.show();
	}

	class GridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textContext;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_goods_type, null);
			}
			textContext = (TextView) convertView.findViewById(R.id.text_item_goods_type);
			textContext.setText(list.get(position).getContent());
			return convertView;
		}
	}
}
