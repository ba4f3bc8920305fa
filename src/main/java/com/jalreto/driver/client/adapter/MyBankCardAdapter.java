package com.jalreto.driver.client.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.BankCard;

import java.util.List;

/**
 * 银行卡列表
 */
public class MyBankCardAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInFlater;
	private List<BankCard> mCards;

	public MyBankCardAdapter(Activity activity, List<BankCard> cards) {
		mLayoutInFlater = LayoutInflater.from(activity);
		mCards = cards;
	}

	public void updateData(List<BankCard> cards) {
		mCards = cards;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCards != null ? mCards.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mCards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mLayoutInFlater.inflate(R.layout.adapter_bankcard_info, parent, false);
			holder = new ViewHolder();
			holder.mImgLogo = (ImageView) convertView.findViewById(R.id.img_logo);
			holder.mTvBankName = (TextView) convertView.findViewById(R.id.tv_bankname);
			holder.mTvCardNumber = (TextView) convertView.findViewById(R.id.tv_bank_card);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BankCard card = mCards.get(position);
		if (card.BankTypeIcon > 0) {
			holder.mImgLogo.setImageResource(card.BankTypeIcon);
		} else {
			holder.mImgLogo.setImageDrawable(null);
		}
		holder.mTvBankName.setText(card.BankName);
		holder.mTvCardNumber.setText(card.CardNumber);
		return convertView;
	}

	class ViewHolder {
		ImageView mImgLogo;
		TextView mTvBankName;
		TextView mTvCardNumber;
	}
}
