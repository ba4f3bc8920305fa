/*
 * Lists Evaluation records in adapter_evaluation rows. Each row shows the order date, a driver
 * label with name and car number, the start and end text, and whether the order has been
 * evaluated. Row views are reused through a ButterKnife-bound ViewHolder kept in each view's tag.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.Evaluation;

import java.util.List;

/**
 * 我的评价
 *
 */
public class EvaluationAdapter extends BaseAdapter {

	private List<Evaluation> mList;
	private Context mContext;

	public EvaluationAdapter(List<Evaluation> list, Context context) {
		this.mList = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Evaluation evaluation = mList.get(position);
		// A null entry returns null right away, before any view is inflated or reused.
		if (evaluation == null) {
			return null;
		}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_evaluation, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTvData.setText(evaluation.order_time);
		// The label is "司机：" followed by the name, a space and the car number; a name N with car
		// number C gives "司机：N C".
		holder.mTvUser.setText("司机：" + evaluation.user_name + " " + evaluation.user_carnumber);
		// true shows 已评价 and false shows 未评价. Every text is set on each call, so a reused row
		// keeps no old text.
		holder.mTvEvaluation.setText(evaluation.is_evaluation ? "已评价" : "未评价");
		holder.mTvStart.setText(evaluation.order_start);
		holder.mTvEnd.setText(evaluation.order_end);
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.tv_end)
		TextView mTvEnd;
		@Bind(R.id.tv_start)
		TextView mTvStart;
		@Bind(R.id.tv_user)
		TextView mTvUser;
		@Bind(R.id.tv_date)
		TextView mTvData;
		@Bind(R.id.tv_evaluation)
		TextView mTvEvaluation;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
