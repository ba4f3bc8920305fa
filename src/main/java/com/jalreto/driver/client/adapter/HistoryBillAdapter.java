/*
 * Binds a list of HistoryBill records to list rows, one row per record, and reuses inflated rows
 * through a ListItem holder stored as the row's tag. getView fills the text fields from the record
 * at the row's position and installs three click listeners. The call button and the message button
 * both open CellTelDialog with the two phone numbers and differ only in the final flag. A tap on
 * the row starts HistoryBillActivity with the whole record as the "historyBill" extra. The adapter
 * keeps the list it was given, so changes the caller makes to that list appear on the next
 * getView.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.HistoryBillActivity;
import com.jalreto.driver.client.dialog.CellTelDialog;
import com.jalreto.driver.client.object.HistoryBill;

import java.util.ArrayList;

public class HistoryBillAdapter extends BaseGoodsAdapter {
	/**
	 * The empty list is replaced by the constructor argument; a null argument would make getCount
	 * throw.
	 */
	ArrayList<HistoryBill> historyBillList = new ArrayList<HistoryBill>();
	
	public HistoryBillAdapter(Context context,ArrayList<HistoryBill> histories) {
		super(context);
		this.historyBillList =histories;
	}

	@Override
	public int getCount() {
		return historyBillList.size();
	}

	@Override
	public Object getItem(int position) {
		return historyBillList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id changes when items are inserted or removed
		// before it.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ListItem listItem;
		// Only a freshly inflated row runs findViewById; a recycled row reuses the holder stored
		// in its tag, which avoids the lookups on every scroll.
		if(convertView == null){
			listItem = new ListItem();
			convertView = (LayoutInflater.from(context)).inflate(R.layout.list_historybill_item, null);

			listItem.textBillNo = (TextView) convertView.findViewById(R.id.text_goods_number);
			listItem.textStartAddress = (TextView) convertView.findViewById(R.id.text_historybill_start_address);
			listItem.textEndAddress = (TextView) convertView.findViewById(R.id.text_historybill_end_address);
			listItem.textDriver = (TextView) convertView.findViewById(R.id.text_driver);
			listItem.textCarNumber = (TextView) convertView.findViewById(R.id.text_car_number);
			listItem.textActualCost = (TextView) convertView.findViewById(R.id.text_actual_cost);
			
			listItem.imageCellDriver = (ImageButton) convertView.findViewById(R.id.image_cell_driver);
			listItem.layoutHistoryBill = (LinearLayout) convertView.findViewById(R.id.layout_history_bill);
			listItem.imageMessage = (ImageButton) convertView.findViewById(R.id.image_message);
			
			convertView.setTag(listItem);
		}else {
            listItem = (ListItem) convertView.getTag();
        }
		// The money_context resource serves as a format string that takes the actual cost as its
		// single argument.
		String sCostFormat = context.getResources().getString(R.string.money_context);
		
		
		listItem.textBillNo.setText(historyBillList.get(position).getCartage_num());
		listItem.textStartAddress.setText(historyBillList.get(position).getStartAddress());
		listItem.textEndAddress.setText(historyBillList.get(position).getEndAddress());
		listItem.textDriver.setText(historyBillList.get(position).getDriverName());
		
		String sFinalAcCost = String.format(sCostFormat, historyBillList.get(position).getActualCost());
		listItem.textActualCost.setText(sFinalAcCost);
		listItem.textCarNumber.setText(historyBillList.get(position).getCarNumber());
		
		// Listeners are set again on every bind, replacing those left from the row's previous
		// position; each reads historyBillList at click time using the captured position.
		listItem.imageCellDriver.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The final true flag is the only difference from the dialog opened by the message
				// button below.
				CellTelDialog dialog = new CellTelDialog(context, historyBillList.get(position).getChezhuTel(), historyBillList.get(position).getDriverTel(), true);
				dialog.onCreateAndShowDialog();
			}
		});
		listItem.layoutHistoryBill.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,HistoryBillActivity.class);
				// Passing the record as an Intent extra requires HistoryBill to be Serializable or
				// Parcelable.
				intent.putExtra("historyBill", historyBillList.get(position));
				context.startActivity(intent);
			}
		});
		
		listItem.imageMessage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				CellTelDialog dialog = new CellTelDialog(context, historyBillList.get(position).getChezhuTel(), historyBillList.get(position).getDriverTel(), false);
				dialog.onCreateAndShowDialog();
			}
		});
		return convertView;
	}
	
	 /**
	  * Holds one row's view references so that a recycled row can be refilled without repeating
	  * the lookups.
	  */
	 public class ListItem{
		    public TextView textBillNo;
		    public TextView textStartAddress;
		    public TextView textEndAddress;
		    public TextView textDriver;
		    public TextView textCarNumber;
		    public TextView textActualCost;
		    public ImageButton imageCellDriver;
		    public LinearLayout layoutHistoryBill;
		    public ImageButton imageMessage;
		}


}
