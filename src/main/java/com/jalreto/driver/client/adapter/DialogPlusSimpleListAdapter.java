/*
 * Turns a list of SimpleSelectorModel entries into rows of an icon and a title, using the
 * adapter_list_item layout. Rows are reused through a ViewHolder kept in each view's tag, and
 * ButterKnife.bind fills the holder's fields when a row is first inflated.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.SimpleSelectorModel;

import java.util.List;

public class DialogPlusSimpleListAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInFlater;
	private List<SimpleSelectorModel> mModels;

	public DialogPlusSimpleListAdapter(Context context, List<SimpleSelectorModel> models) {
		mLayoutInFlater = LayoutInflater.from(context);
		mModels = models;
	}

	@Override
	public int getCount() {
		return mModels != null ? mModels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mModels != null ? mModels.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The model is read with no null check. This is reached only through rows that getCount
		// reported, which requires a non-null list.
		SimpleSelectorModel model = mModels.get(position);
		if (convertView == null) {
			// Passing the parent with attachToRoot false gives the row the parent's layout params
			// without adding it to the parent; the list view adds the row itself.
			convertView = mLayoutInFlater.inflate(R.layout.adapter_list_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// ResourceID must be a valid drawable id. Icon and title are both set on every call, so a
		// reused row shows the current model.
		viewHolder.mIcon.setImageResource(model.ResourceID);
		viewHolder.mTitleView.setText(model.Title);
		return convertView;
	}

	public class ViewHolder {
		@Bind(R.id.image_view)
		ImageView mIcon;
		@Bind(R.id.text_view)
		TextView mTitleView;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
