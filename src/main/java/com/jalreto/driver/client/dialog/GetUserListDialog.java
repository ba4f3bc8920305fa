package com.jalreto.driver.client.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.listener.OnDialogGoodsUserListener;
import com.jalreto.driver.client.object.GoodsAdmin;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.List;

/**
 * 选择装货人或收货人
 */
public class GetUserListDialog implements BaseDialog {
	private Context context;
	private List<GoodsAdmin> list;
	private TextView textView;
	private OnDialogGoodsUserListener listener;

	public GetUserListDialog(Context context, List<GoodsAdmin> list, TextView textView,
			OnDialogGoodsUserListener listener) {
		this.context = context;
		this.list = list;
		this.textView = textView;
		this.listener = listener;
	}

	@Override
	public void onCreateAndShowDialog() {
		View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_header, null);
		TextView titleView = (TextView) headerView.findViewById(R.id.fristTitle);
		titleView.setText(R.string.choose);
		DialogPlus plus = DialogPlus.newDialog(context)
				.setContentHolder(new ListHolder())
				.setGravity(Gravity.CENTER)
				.setHeader(headerView)
				.setAdapter(new UserAdapter())
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
						if (item == null) {
							return;
						}
						GoodsAdmin admin = (GoodsAdmin) item;
						if (textView != null) {
							textView.setText(admin.getNickName() + "(" + admin.getTel() + ")");
						}
						listener.onDiaLogListener(admin);
						dialog.dismiss();
					}
				})
				.setCancelable(true).create();
		plus.show();
	}

	class UserAdapter extends BaseAdapter {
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
			UserItem item;
			if (convertView == null) {
				item = new UserItem();
				convertView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_admin, parent, false);
				item.textName = (TextView) convertView.findViewById(R.id.tv_user_name);
				item.textTel = (TextView) convertView.findViewById(R.id.tv_tel);
				convertView.setTag(item);
			} else {
				item = (UserItem) convertView.getTag();
			}
			item.textName.setText(list.get(position).getNickName());
			item.textTel.setText(list.get(position).getTel());
			return convertView;
		}

		class UserItem {
			public TextView textName;
			public TextView textTel;
		}
	}
}
