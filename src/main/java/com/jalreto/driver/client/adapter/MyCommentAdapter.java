/*
 * Supplies a list with one row per MyComment, filling each list_comment_item row with the date,
 * driver name, car number, state label and two addresses. Rows are recycled through the ListItem
 * holder kept in the view tag, so child lookups run only when a row is first inflated. Tapping a
 * row's comment layout opens EvaluationOrderActivity with the tapped MyComment as the "comment"
 * extra.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.EvaluationOrderActivity;
import com.jalreto.driver.client.object.MyComment;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCommentAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this initial list with its argument, which may be null; getCount
	 * and getItem then act as for an empty list.
	 */
	private ArrayList<MyComment> mCommentList = new ArrayList<MyComment>();
	private Context mContext;
	public MyCommentAdapter(Context mContext, ArrayList<MyComment> commentList) {
		super();
		this.mCommentList = commentList;
		this.mContext = mContext;
	}
	@Override
	public int getCount() {
		return (null == mCommentList) ? 0 : mCommentList.size();
	}

	@Override
	public Object getItem(int position) {
		return (null == mCommentList) ? null : mCommentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ListItem item;
		// A null convertView means there is no recycled row, so one is inflated and its children
		// are found once and stored in the tag; otherwise the holder set on that earlier inflation
		// is reused.
		if(null==convertView){
			item = new ListItem();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_comment_item, null);
			item.textDate = (TextView) convertView.findViewById(R.id.text_comment_date);
			item.textName = (TextView) convertView.findViewById(R.id.text_driver_name);
			item.textCarNo = (TextView) convertView.findViewById(R.id.text_car_no);
			item.textState = (TextView) convertView.findViewById(R.id.text_comment_state);
			item.textStartAddress = (TextView) convertView.findViewById(R.id.text_comment_start_address);
			item.textEndAddress = (TextView) convertView.findViewById(R.id.text_comment_end_address);
			item.layoutComment = (LinearLayout) convertView.findViewById(R.id.layout_comment);
			
			convertView.setTag(item);
		}else{
			item = (ListItem)convertView.getTag();
		}
		item.textDate.setText(mCommentList.get(position).getDate());
		item.textName.setText(mCommentList.get(position).getDriverName());
		item.textCarNo.setText(mCommentList.get(position).getCarNo());
		// A true comment state shows the reviewed label, and false shows the pending-review label.
		item.textState.setText((mCommentList.get(position).getCommentState())?"已评论":"待评论");
		item.textStartAddress.setText(mCommentList.get(position).getStartAddress());
		item.textEndAddress.setText(mCommentList.get(position).getEndAddress());
		// The listener is replaced on every bind because a recycled row may have shown another
		// position; the captured position decides which comment is sent.
		item.layoutComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, EvaluationOrderActivity.class);
				intent.putExtra("comment", (Serializable) mCommentList.get(position));
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Keeps one row's child views so a recycled convertView is refilled without searching its
	 * hierarchy again.
	 */
	class ListItem {
		TextView textDate;
		TextView textName;
		TextView textCarNo;
		TextView textState;
		TextView textStartAddress;
		TextView textEndAddress;
		LinearLayout layoutComment;
	}
}
