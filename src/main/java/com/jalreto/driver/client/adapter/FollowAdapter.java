/*
 * Shows Follow records as rows with a name, a car number, a star rating and two badge icons whose
 * visibility follows getIsName and getIsCar. Row views are inflated once and reused through a
 * ListItem holder in the view's tag. The list is stored as given, and getView only reads it.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.bean.Follow;

import java.util.ArrayList;

public class FollowAdapter extends BaseAdapter {
	private ArrayList<Follow> followList;
	private Context context;

	public FollowAdapter(Context context, ArrayList<Follow> followList) {
		this.context = context;
		this.followList = followList;
	}

	@Override
	public int getCount() {
		// No null check is made, so the list given to the constructor must not be null.
		return followList.size();
	}

	@Override
	public Object getItem(int position) {
		return followList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItem listItem;
		if (convertView == null) {
			listItem = new ListItem();
			// The row is inflated without a parent, so layout attributes on the layout's root are
			// not turned into layout params here.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_follow_item, null);
			listItem.imageHead = (ImageView) convertView.findViewById(R.id.image_me_head);
			listItem.imageIsName = (ImageView) convertView.findViewById(R.id.image_is_name);
			listItem.imageIsCar = (ImageView) convertView.findViewById(R.id.image_is_car);
			listItem.textName = (TextView) convertView.findViewById(R.id.follow_name);
			listItem.textCarNumber = (TextView) convertView.findViewById(R.id.follow_car_number);
			listItem.ratingBarStar = (RatingBar) convertView.findViewById(R.id.follow_rating);
			convertView.setTag(listItem);
		} else {
			listItem = (ListItem) convertView.getTag();
		}

		// Both badges are set to VISIBLE or GONE on every call, because a reused row may still
		// show the badges of the record it held before.
		if (followList.get(position).getIsName()) {
			listItem.imageIsName.setVisibility(View.VISIBLE);
		} else {
			listItem.imageIsName.setVisibility(View.GONE);
		}

		if (followList.get(position).getIsCar()) {
			listItem.imageIsCar.setVisibility(View.VISIBLE);
		} else {
			listItem.imageIsCar.setVisibility(View.GONE);
		}

		listItem.textName.setText(followList.get(position).getName());
		listItem.textCarNumber.setText(followList.get(position).getCarNumber());
		// getStartNum goes straight into setRating, so a value of 4 sets the rating to 4.
		listItem.ratingBarStar.setRating(followList.get(position).getStartNum());

		return convertView;
	}

	/**
	 * Holds a row's child views, filled once when the row is inflated and read back through getTag
	 * afterwards.
	 */
	public class ListItem {
		public ImageView imageHead;
		public ImageView imageIsName;
		public TextView textName;
		public TextView textCarNumber;
		public RatingBar ratingBarStar;
		public ImageView imageIsCar;
		public Button btnAdd;
	}
}
