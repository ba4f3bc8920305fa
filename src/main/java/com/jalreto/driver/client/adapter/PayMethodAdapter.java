/*
 * Backs a list of payment methods, one adapter_pay_methods row per PayMethod showing its icon,
 * title and description beside a radio button. The radio button is checked only on the row whose
 * position equals mSelectPosition. setSelectPosition just stores the index, so rows already on
 * screen keep their old check until getView runs for them again.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.PayMethod;

import java.util.List;

public class PayMethodAdapter extends BaseAdapter {

	/**
	 * May be null; getCount and getItem then act as for an empty list.
	 */
	private List<? extends PayMethod> mMethods;
	private Context mContext;
	private int mSelectPosition;

	public void setSelectPosition(int mSelectPosition) {
		this.mSelectPosition = mSelectPosition;
	}
	
	public PayMethodAdapter( List<? extends PayMethod> methods, Context context) {
		mMethods = methods;
		mContext = context;
	}

	@Override
	public int getCount() {
		return (null == mMethods) ? 0 : mMethods.size();
	}

	@Override
	public Object getItem(int arg0) {
		return (null == mMethods) ? null : mMethods.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayMethod item = mMethods.get(position);
		if(null==item){
			return null;
		}
		ViewHolder holder;
		if (convertView == null) {
			// Passing the parent with attachToRoot false gives the row the parent's layout params
			// without adding it, leaving the list to add the row itself.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_pay_methods, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mImgLogo.setImageResource(item.icon);
		holder.mTvMethodName.setText(item.title);
		holder.mTvMethodDesc.setText(item.description);
		// Both branches set the check state so a recycled row does not keep a tick from its
		// previous position.
		if(mSelectPosition == position){
			holder.mRdSelect.setChecked(true);
		}else{
			holder.mRdSelect.setChecked(false);
		}
		return convertView;
	}
	class ViewHolder {
		@Bind(R.id.img_logo)
		ImageView mImgLogo;
		@Bind(R.id.tv_methodname)
		TextView mTvMethodName;
		@Bind(R.id.tv_methoddesc)
		TextView mTvMethodDesc;
		@Bind(R.id.id_select)
		RadioButton mRdSelect;
		public ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
		
	}

}
