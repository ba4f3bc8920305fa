/*
 * Shows a centered three-column grid of DefaultData entries the user can toggle, then on OK writes
 * the picked contents into the given TextView and reports the picked ids to the listener. A tap
 * flips an item's check flag, adds it to or removes it from checkList, and sets or clears its
 * highlight. GridAdapter draws the highlight from the same flag, so recycled cells stay in step.
 * OK clears the flags while joining contents and ids with commas. With nothing picked, the
 * TextView gets a fixed placeholder text and the listener an empty id string. Cancel only
 * dismisses.
 */
package com.jalreto.driver.client.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.DefaultData;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;

public class GridCheckBoxDialog implements BaseDialog{
	private OnDialogListener listener;
	private Context context;
	private ArrayList<DefaultData> list;
	private TextView textView;
	private GridView gridView;
	AlertDialog dialog = null;
	/**
	 * Picked items in tap order, filled by the item-click handler and read by the OK handler. The
	 * check flags live on the caller's own DefaultData objects, so they outlive the dialog until
	 * OK clears them.
	 */
	private ArrayList<DefaultData> checkList = new ArrayList<DefaultData>();
	public GridCheckBoxDialog(Context context, TextView textView,
			ArrayList<DefaultData> list, OnDialogListener listener) {
		this.textView = textView;
		this.context = context;
		this.list = list;
		this.listener = listener;
	}
	@Override
	public void onCreateAndShowDialog() {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_footer_btn, null);
		View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_header, null);
		TextView titleView = (TextView)headerView.findViewById(R.id.fristTitle);
		titleView.setText(R.string.pro_choose);
		// Lays the adapter's cells out three per row.
		GridHolder holder = new GridHolder(3);
		DialogPlus plus = DialogPlus
				.newDialog(context)
				.setContentHolder(holder)
				.setGravity(Gravity.CENTER)
				.setAdapter(new GridAdapter(list,context))
				.setOnItemClickListener(new OnItemClickListener() {
			
			// The item passed in is whatever GridAdapter.getItem returns, so the cast to
			// DefaultData holds.
			@Override
			public void onItemClick(DialogPlus dialog, Object item, View view,
					int position) {
				// toggle the item's selection and its highlight
				if(((DefaultData)item).isCheck()){
					((DefaultData)item).setCheck(false);
					checkList.remove(((DefaultData)item));
					view.setBackground(null);
				}else{
					((DefaultData)item).setCheck(true);
					checkList.add(((DefaultData)item));
					view.setBackgroundResource(R.drawable.grid_item_click);
				}
				
			}
		})
				.setHeader(headerView)
				.setFooter(convertView)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						case R.id.btn_dialog_ok:
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							StringBuffer strBuf = new StringBuffer();
							StringBuffer strIdBuf = new StringBuffer();
							if(checkList.size()>0){
								for (DefaultData data : checkList) {
									// Clearing the flag here means a later dialog over the same
									// list starts with no highlights.
									data.setCheck(false);
									strBuf.append(data.getContent());
									strBuf.append(",");
									strIdBuf.append(data.getId());
									strIdBuf.append(",");
								}
								// Each pass appends a trailing comma, so the last character is
								// dropped: picking A (id 3) then B (id 7) gives "A,B" and "3,7".
								// This is reached only when checkList is non-empty, so the buffers
								// are never empty here.
								strBuf.deleteCharAt(strBuf.length()-1);
								strIdBuf.deleteCharAt(strIdBuf.length()-1);
							}else{
								strIdBuf.append("");
								strBuf.append("不限");
							}
							textView.setText(strBuf);
							// The boolean passed is always true on this path.
							listener.onDiaLogListener(strIdBuf.toString(),true);
							break;
						case R.id.btn_dialog_cancel:
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							break;
						default:
							break;
						}
						
					}
				})
				.setCancelable(true).create();
		plus.show();

	}
	
	
	
	/**
	 * Backs the grid with the caller's list. Positions map straight to list indexes, and the
	 * position doubles as the item id.
	 */
	class GridAdapter extends BaseAdapter{
		private ArrayList<DefaultData> list;
		private Context context;
		
		public GridAdapter(ArrayList<DefaultData> list, Context context){
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridItem gridItem = null;
			// First inflation caches the TextView in the view's tag. Recycled views reuse it
			// instead of looking it up again.
			if(convertView == null){
				gridItem = new GridItem();
				convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_goods_type, null);
				gridItem.textContext = (TextView)convertView.findViewById(R.id.text_item_goods_type);
				convertView.setTag(gridItem);
			}else{
				gridItem = (GridItem)convertView.getTag();
			}
			
			gridItem.textContext.setText(list.get(position).getContent());
			// Both branches set the background because a recycled view may still carry another
			// position's highlight.
			if(list.get(position).isCheck()){
				convertView.setBackgroundResource(R.drawable.grid_item_click);
			}else{
				convertView.setBackground(null);
			}
			
			return convertView;
		}
		
		class GridItem{
			public TextView textContext;
		}
	
	}
}
