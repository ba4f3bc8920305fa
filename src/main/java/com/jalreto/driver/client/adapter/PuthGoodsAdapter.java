/*
 * Binds a list of goods records to list rows that show type, weight, car type, addresses, delivery
 * time, real amount, car price and a check box. Row views are inflated once, and their child views
 * are cached in a holder stored as the view's tag for reuse. Ticking a row stores the state on its
 * record. If that record's real amount parses to zero, a request for its id is queued behind a
 * progress dialog. The shared listener then either opens the payment screen with the returned
 * details or shows an error. Both paths cast the context to BaseActivity, so the adapter must be
 * created with one.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.GoPaidActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GoPaidSelectReq;
import com.jalreto.driver.client.http.protocol.resp.GoPaidSelectResp;
import com.jalreto.driver.client.object.PuthGoods;

import java.util.ArrayList;

public class PuthGoodsAdapter extends BaseGoodsAdapter {

	/**
	 * The constructor replaces this initial list with the caller's own list object, not a copy, so
	 * the caller and the adapter share the same records.
	 */
	ArrayList<PuthGoods> puthGoodsArrayList = new ArrayList<PuthGoods>();

	public PuthGoodsAdapter(Context context,
			ArrayList<PuthGoods> paidGoodsLists) {
		super(context);
		this.puthGoodsArrayList = paidGoodsLists;
	}

	@Override
	public int getCount() {
		return puthGoodsArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return puthGoodsArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with a record if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListItem listItem = null;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// views are looked up once into the holder.
		if (convertView == null) {
			listItem = new ListItem();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_puth_goods_item, null);
			listItem.textGoodsType = (TextView) convertView
					.findViewById(R.id.text_goods_type);
			listItem.textWeight = (TextView) convertView
					.findViewById(R.id.text_weight);
			listItem.textCarType = (TextView) convertView
					.findViewById(R.id.text_car_type);
			listItem.textStartAddress = (TextView) convertView
					.findViewById(R.id.text_unpaid_start_address);
			listItem.textEndAddress = (TextView) convertView
					.findViewById(R.id.text_unpaid_end_address);
			listItem.textTime = (TextView) convertView
					.findViewById(R.id.text_validity_time);
			listItem.checkBox = (CheckBox) convertView
					.findViewById(R.id.puth_goods_check);
			listItem.textRealAmount = (TextView) convertView
					.findViewById(R.id.text_real_amount);
			listItem.textCarPrice = (TextView) convertView
					.findViewById(R.id.text_car_price);
			convertView.setTag(listItem);
		} else {
			listItem = (ListItem) convertView.getTag();
		}

		listItem.textGoodsType.setText(puthGoodsArrayList.get(position).getGoodsType());
		String sWeightFormat = context.getResources().getString(R.string.weight_context);
		String sFinalWeight = String.format(sWeightFormat, puthGoodsArrayList.get(position).getGoodsAllAmount()); 
		listItem.textWeight.setText(sFinalWeight);
		listItem.textCarType.setText(puthGoodsArrayList.get(position)
				.getCarType());
		listItem.textStartAddress.setText(puthGoodsArrayList.get(position)
				.getStartAddress());
		listItem.textEndAddress.setText(puthGoodsArrayList.get(position)
				.getEndAddress());
		listItem.textTime.setText(puthGoodsArrayList.get(position)
				.getDeliveryTime());
		// The old listener is cleared first so that setChecked on a recycled row does not fire the
		// previous row's listener, which would write a stale state or start a request.
		listItem.checkBox.setOnCheckedChangeListener(null);
		listItem.checkBox.setChecked(puthGoodsArrayList.get(position)
				.isCheck());
		// Each bind installs a new listener that captures this row's position.
		listItem.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				puthGoodsArrayList.get(position).setCheck(isChecked);				
				// This runs only when a row is ticked, not unticked. A value such as "0.00" parses
				// to 0.0 and sends the request. A non-numeric amount makes parseDouble throw. The
				// check state has already been saved, so the row stays ticked whatever the request
				// returns.
				if (isChecked && Double.parseDouble(puthGoodsArrayList.get(position).getGoodsRealAmount()) == 0) {	// 未支付的货源先去支付
					((BaseActivity) context).buildProgressDialog(R.string.pro_paid_select);
					// The empty response object is filled by the task and then handed to
					// goPaidListener.
					Task task = new Task(new GoPaidSelectReq(puthGoodsArrayList.get(position).getId()), new GoPaidSelectResp(), goPaidListener, (BaseActivity) context);
					TaskThreadGroup.getInstance().execute(task);
				}
			}
		});
		listItem.textRealAmount.setText(puthGoodsArrayList
				.get(position).getGoodsRealAmount());
		listItem.textCarPrice.setText(puthGoodsArrayList.get(position)
				.getCarPrice());
		return convertView;
	}

	public class ListItem {
		public TextView textGoodsType;
		public TextView textWeight;
		public TextView textCarType;
		public TextView textStartAddress;
		public TextView textEndAddress;
		public TextView textTime;
		public CheckBox checkBox;
		public TextView textRealAmount;
		public TextView textCarPrice;
	}

	/**
	 * One listener serves every row and does not know which row started the request. It closes the
	 * progress dialog before handling any status.
	 */
	OnTaskListener goPaidListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int statusCode) {
			((BaseActivity) context).cancleProgressDialog();
			switch (statusCode) {
			case 200:
				GoPaidSelectResp resp = (GoPaidSelectResp) response;
				// An rc of 0 means success; any other rc shows the server's error text.
				switch (resp.rc) {
				case 0:
					Intent intent = new Intent(context, GoPaidActivity.class);
					Bundle bundle = new Bundle();
					// GoPaidActivity must read the details back using these two keys.
					bundle.putSerializable("paidDetails", resp.goPaidDetails);
					intent.putExtra("bundle", bundle);
					context.startActivity(intent);
					break;
				default:
					((BaseActivity) context).showToast(resp.error);
					break;
				}
				break;
			// no network connection
			case 1024:
				((BaseActivity) context).showToast(R.string.link_net);
				break;
			default:
				// Unhandled status codes are logged and then passed to the activity's handler.
				IApp.get().log.w(statusCode);
				((BaseActivity) context).handlerException(statusCode);
				break;
			}
		}
	};
}
