/*
 * Shows CarComment records as rows with a rating bar, a date and a text, reusing row views through
 * a ListItem holder stored in each view's tag.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.CarComment;

import java.util.ArrayList;

/**
 * 车评列表
 *
 */
public class CarCommentsAdapter extends BaseAdapter {
	
	private Context mContext;
	
	private ArrayList<CarComment> commentList = new ArrayList<CarComment>();
	
	public CarCommentsAdapter(Context context, ArrayList<CarComment> list) {
		this.mContext = context;
		this.commentList = list;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return commentList == null ? 0 : commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return commentList == null ? null : commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItem listItem;
		// Child views are looked up only when a row is first inflated; reused rows take them back
		// from the tag.
		if (convertView == null) {
			listItem = new ListItem();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_car_comments_item, null);
			listItem.ratingBar = (RatingBar) convertView.findViewById(R.id.comments_rating);
			listItem.textDate = (TextView) convertView.findViewById(R.id.text_car_comments_date);
			listItem.textContext = (TextView) convertView.findViewById(R.id.text_comments_context);
			convertView.setTag(listItem);
		} else {
			listItem = (ListItem) convertView.getTag();
		}
		// getStaySum must hold a number as text. "3.5" sets the rating to 3.5, while a non-numeric
		// string makes Float.parseFloat throw NumberFormatException and a null makes it throw
		// NullPointerException.
		listItem.ratingBar.setRating(Float.parseFloat(commentList.get(position).getStaySum()));
		listItem.textDate.setText(commentList.get(position).getDate());
		listItem.textContext.setText(commentList.get(position).getContext());
		return convertView;
	}

	class ListItem {
		public RatingBar ratingBar;
		public TextView textDate;
		public TextView textContext;
	}
}
