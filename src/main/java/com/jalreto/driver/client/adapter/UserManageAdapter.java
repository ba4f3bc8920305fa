/*
 * Binds a list of user records to rows showing name, phone number and state. A null list is
 * treated as empty by the count and item lookups.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.UserManage;

import java.util.ArrayList;

public class UserManageAdapter extends BaseAdapter{

	ArrayList<UserManage> arrayList = new ArrayList<UserManage>();
	Context context;
	
	public UserManageAdapter(Context context,ArrayList<UserManage> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
	}
	
	@Override
	public int getCount() {
		// When the list is null the count is 0, so getView is not asked for any row.
		return arrayList==null?0:arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList==null?null:arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItem listItem = null;
		// Inflates and caches the three text views only for new rows; recycled rows take them from
		// the tag.
		if (convertView == null) {
			listItem = new ListItem();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_user_manage_item, null);
			listItem.userName = (TextView) convertView.findViewById(R.id.text_user_name);
			listItem.phoneNumber = (TextView) convertView.findViewById(R.id.text_phone_number);
			listItem.userState = (TextView) convertView.findViewById(R.id.text_user_state);
			convertView.setTag(listItem);
		} else
			listItem = (ListItem) convertView.getTag();
		
		// Each field is set on every call so a recycled row does not keep another user's values.
		listItem.userName.setText(arrayList.get(position).getName());
		listItem.phoneNumber.setText(arrayList.get(position).getPhoneNumber());
		listItem.userState.setText(arrayList.get(position).getUserState());
		return convertView;
	}
	
	class ListItem {
		public TextView userName;
		public TextView phoneNumber;
		public TextView userState;
	}

}
