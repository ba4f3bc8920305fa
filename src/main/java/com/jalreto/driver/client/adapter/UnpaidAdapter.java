/*
 * Shows a list of unpaid goods orders and wires three actions onto each row. Tapping the row opens
 * the goods details screen, and the edit button opens the send-goods screen; both pass the order
 * id. The pay button shows a progress dialog and queues a GoPaidSelectReq on TaskThreadGroup. The
 * shared goPaidListener closes the dialog, then opens the payment screen with the returned details
 * or shows an error. The context must be a BaseActivity, because the handlers cast it to one.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.GoPaidActivity;
import com.jalreto.driver.client.activity.GoodsDetailsAcitivity;
import com.jalreto.driver.client.activity.SendGoodsActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GoPaidSelectReq;
import com.jalreto.driver.client.http.protocol.resp.GoPaidSelectResp;
import com.jalreto.driver.client.object.PaidGoods;

import java.util.ArrayList;

public class UnpaidAdapter extends BaseGoodsAdapter{

	/**
	 * Replaced by the constructor's list. Nothing here checks for null, so the caller must pass a
	 * non-null list.
	 */
	ArrayList<PaidGoods> paidGoodsLists = new ArrayList<PaidGoods>();
	
	public UnpaidAdapter(Context context,ArrayList<PaidGoods> paidGoodsLists) {
		super(context);
		// The caller's list object is kept, not copied, so later changes the caller makes to it
		// are what the rows read.
		this.paidGoodsLists = paidGoodsLists;
	}

	@Override
	public int getCount() {
		return paidGoodsLists.size();
	}

	@Override
	public Object getItem(int position) {
		return paidGoodsLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id says nothing about which order sits in the row.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ListItem listItem = null;
		// View-holder pattern: child views are looked up once at inflation and cached in the tag,
		// and recycled rows reuse them.
		if (view == null) {
			listItem = new ListItem();
			view = LayoutInflater.from(context).inflate(R.layout.list_unpaid_item, null);
			listItem.textGoodsType = (TextView) view.findViewById(R.id.text_goods_type);
			listItem.textWeight = (TextView) view.findViewById(R.id.text_weight);
			listItem.textCarType = (TextView) view.findViewById(R.id.text_car_type);
			listItem.textStartAddress = (TextView) view.findViewById(R.id.text_unpaid_start_address);
			listItem.textEndAddress = (TextView) view.findViewById(R.id.text_unpaid_end_address);
			listItem.textPaidTotal = (TextView) view.findViewById(R.id.text_need_paid_total);
			listItem.textTime = (TextView) view.findViewById(R.id.text_validity_time);
			listItem.imgBtnGoPaid = (ImageButton) view.findViewById(R.id.image_go_paid_total);
			listItem.layoutUnpaidItem = (LinearLayout) view.findViewById(R.id.layout_unpaid_item);
			listItem.imaBtnEditGoods = (ImageButton) view.findViewById(R.id.btn_goods_edit);
			view.setTag(listItem);
		} else {
			listItem = (ListItem) view.getTag();
		}
		// Every field is rebound on each call, because a recycled row still shows the previous
		// order's values.
		listItem.textGoodsType.setText(paidGoodsLists.get(position).getGoodsType());
		listItem.textWeight.setText(paidGoodsLists.get(position).getWeight());
		listItem.textCarType.setText(paidGoodsLists.get(position).getCarType());
		listItem.textStartAddress.setText(paidGoodsLists.get(position).getStartAddress());
		listItem.textEndAddress.setText(paidGoodsLists.get(position).getEndAddress());
		
		String sFreightFormat = context.getResources().getString(R.string.money_context);
    	// The pay total is a double turned into text by Double.toString before it goes into the
    	// money_context pattern, so 120 shows as "120.0" and 120.5 as "120.5".
    	String sFinalFreight = String.format(sFreightFormat,Double.toString(paidGoodsLists.get(position).getPayTotal()));
		listItem.textPaidTotal.setText(sFinalFreight);
		listItem.textTime.setText(paidGoodsLists.get(position).getDeliveryTime());
		
		// New listeners are set on every bind so a recycled row's clicks use this call's position,
		// which is captured as final.
		listItem.layoutUnpaidItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The guard only checks that the list is non-empty; it does not check that
				// position is still in range.
				if(paidGoodsLists!=null && paidGoodsLists.size()>0){
					Intent intentGoodsDetails = new Intent(context, GoodsDetailsAcitivity.class);
					intentGoodsDetails.putExtra("id", paidGoodsLists.get(position).getId());
					context.startActivity(intentGoodsDetails);
				}
			}
		});
		
		listItem.imgBtnGoPaid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(paidGoodsLists!=null && paidGoodsLists.size()>0){
					((BaseActivity)context).buildProgressDialog(R.string.pro_paid_select);
					// The task pairs the request with an empty response object to fill, and it
					// reports to the shared goPaidListener.
					Task task = new Task(new GoPaidSelectReq(paidGoodsLists.get(position).getId()),new GoPaidSelectResp(),goPaidListener,(BaseActivity) context);
					TaskThreadGroup.getInstance().execute(task);
				}
				
			}
		});
		
		listItem.imaBtnEditGoods.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(paidGoodsLists!=null && paidGoodsLists.size()>0){
					Intent editGoodsIntent = new Intent(context, SendGoodsActivity.class);
					editGoodsIntent.putExtra("goodsId", paidGoodsLists.get(position).getId());
					context.startActivity(editGoodsIntent);
				}
			}
		});
		return view;
	}

	/**
	 * Holds the row's child views so getView need not call findViewById again for recycled rows.
	 */
	public class ListItem {
		public TextView textGoodsType;
		public TextView textWeight;
		public TextView textCarType;
		public TextView textStartAddress;
		public TextView textEndAddress;
		public TextView textPaidTotal;
		public TextView textTime;
		public ImageButton imgBtnGoPaid;
		public LinearLayout layoutUnpaidItem;
		public ImageButton imaBtnEditGoods;
	}
	
	/**
	 * One listener serves every row, and it acts only on the response contents. Here it cannot
	 * tell which row started the request.
	 */
	OnTaskListener goPaidListener = new OnTaskListener() {
		
		@Override
		public void onResponse(Response resp, int http_status) {
			((BaseActivity)context).cancleProgressDialog();
			switch (http_status) {
			case 200:
				GoPaidSelectResp goPaidSelectResp = (GoPaidSelectResp) resp;
				// Inside HTTP 200, a result code of 0 means success; any other code shows the
				// server's error text.
				switch (goPaidSelectResp.rc) {
				case 0:
					Intent intentGoPaid = new Intent(context, GoPaidActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("paidDetails", goPaidSelectResp.goPaidDetails);
					// The details go inside a Bundle under "paidDetails", and that bundle travels
					// under "bundle", so the payment screen must read both keys.
					intentGoPaid.putExtra("bundle", bundle);
					context.startActivity(intentGoPaid);
					break;
				default:
					((BaseActivity)context).showToast(goPaidSelectResp.error);
					break;
				}
				break;
			// network unavailable
			case 1024:
				((BaseActivity)context).showToast(R.string.link_net);
				break;
			default:
				// Other statuses are logged, then handed to the activity's handlerException.
				IApp.get().log.w(http_status);
				((BaseActivity)context).handlerException(http_status);
				break;
			}
		}
	};
}
