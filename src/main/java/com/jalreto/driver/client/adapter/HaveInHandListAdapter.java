/*
 * Fills each row of the in-hand waybill list from a HaveInHand record, reusing rows through a
 * ListItem holder kept in the view tag. The isApply code picks which apply image and which of two
 * action buttons show. Tapping the row opens HaveInHandActivity with the record. The active
 * imageOkGoods button requests the load weight and, when rc is 0, opens OkLoadingDialog with the
 * caller's OnDialogListener. The call and message buttons both open CellTelDialog. The context
 * inherited from BaseGoodsAdapter is cast to BaseActivity for progress dialogs and toasts, so it
 * must be a BaseActivity.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.HaveInHandActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.CellTelDialog;
import com.jalreto.driver.client.dialog.OkLoadingDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetLoadWeightValueReq;
import com.jalreto.driver.client.http.protocol.resp.GetLoadWeightValueResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.HaveInHand;

import java.util.ArrayList;

/**
 * 已经在手
 */
public class HaveInHandListAdapter extends BaseGoodsAdapter{

	/**
	 * Replaced by the caller's list in the constructor; the adapter reads that list directly.
	 */
	ArrayList<HaveInHand> haveInHandLists = new ArrayList<HaveInHand>();
	/**
	 * Supplied by the caller and handed to each OkLoadingDialog, so the caller decides what
	 * happens after the dialog closes.
	 */
	private OnDialogListener listener;
	private HaveInHandListAdapter listAdapter;
	
	public HaveInHandListAdapter(Context context,
			ArrayList<HaveInHand> haveInHandList,OnDialogListener listener) {
		super(context);
		haveInHandLists = haveInHandList;
		listAdapter = this;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return haveInHandLists.size();
	}

	@Override
	public Object getItem(int position) {
		return haveInHandLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListItem listItem = null;
		if (convertView == null) {
			// Inflated once per new row; the holder is stored in the tag so recycled rows skip
			// findViewById.
			listItem = new ListItem();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_haveinhand_item, null);
			listItem.textBillNo = (TextView) convertView.findViewById(R.id.text_goods_number);
			listItem.textStartAddress = (TextView) convertView.findViewById(R.id.text_haveinhand_start_address);
			listItem.textEndAddress = (TextView) convertView.findViewById(R.id.text_haveinhand_end_address);
			listItem.textLoadingWeight = (TextView) convertView.findViewById(R.id.text_loading_weight);
			listItem.textDriver = (TextView) convertView.findViewById(R.id.text_driver);
			listItem.textCarNumber = (TextView) convertView.findViewById(R.id.text_car_number);
			
			listItem.imageOkGoods = (ImageButton) convertView.findViewById(R.id.image_ok_goods);
			listItem.imageCellDriver = (ImageButton) convertView.findViewById(R.id.image_cell_driver);
			listItem.layoutDetails = (LinearLayout) convertView.findViewById(R.id.layout_haveinhand);
			listItem.imageMessage = (ImageButton) convertView.findViewById(R.id.image_message);
			
			listItem.imageOkGoodsOn = (ImageButton) convertView.findViewById(R.id.image_ok_goods_on);
			listItem.imageApply = (ImageView) convertView.findViewById(R.id.image_goods_apply);
			listItem.imageUnApply = (ImageView) convertView.findViewById(R.id.image_goods_unapply);
			
			convertView.setTag(listItem);
		} else {
			listItem = (ListItem) convertView.getTag();
		}
		
		// The check is null-safe. Only "5" shows imageOkGoods, the one with a click listener here.
		// Any other value, including null, shows imageOkGoodsOn, which gets no listener in this
		// adapter. Both branches set all four views so reused rows keep no stale state.
		if ("5".equals(haveInHandLists.get(position).getIsApply())) {
			listItem.imageApply.setVisibility(View.VISIBLE);
			listItem.imageUnApply.setVisibility(View.GONE);
			listItem.imageOkGoods.setVisibility(View.VISIBLE);
			listItem.imageOkGoodsOn.setVisibility(View.GONE);
		}else{
			listItem.imageApply.setVisibility(View.GONE);
			listItem.imageUnApply.setVisibility(View.VISIBLE);
			listItem.imageOkGoods.setVisibility(View.GONE);
			listItem.imageOkGoodsOn.setVisibility(View.VISIBLE);
		}
		
		// All texts are set again on every bind, because recycled rows still show the previous
		// item.
		listItem.textBillNo.setText(haveInHandLists.get(position).getCartage_num());
		listItem.textStartAddress.setText(haveInHandLists.get(position).getStartAddress());
		listItem.textEndAddress.setText(haveInHandLists.get(position).getEndAddress());
		listItem.textLoadingWeight.setText(haveInHandLists.get(position).getCapacity());
		listItem.textDriver.setText(haveInHandLists.get(position).getDriverName());
		listItem.textCarNumber.setText(haveInHandLists.get(position).getCarNumber());

		listItem.layoutDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,HaveInHandActivity.class);
				// Sends the whole record to the detail screen, which this putExtra form allows
				// only for Serializable or Parcelable types.
				intent.putExtra("haveInHand", haveInHandLists.get(position));
				context.startActivity(intent);
			}
		});
		
		listItem.imageOkGoods.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				((BaseActivity)context).buildProgressDialog(R.string.pro);
				// Sends the item's id; the reply is parsed into GetLoadWeightValueResp and goes to
				// getGoodsPicListener, which closes the progress dialog shown just before.
				Task task = new Task(new GetLoadWeightValueReq(haveInHandLists
						.get(position).getId()),
						new GetLoadWeightValueResp(), getGoodsPicListener,
						context);
				TaskThreadGroup.getInstance().execute(task);
				
			}
		});
		
		//打电话
		listItem.imageCellDriver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Gets both the getChezhuTel and the driver number; the final true is the only
				// thing that sets this dialog apart from the message button's.
				CellTelDialog dialog = new CellTelDialog(context,
						haveInHandLists.get(position).getChezhuTel(),
						haveInHandLists.get(position).getDriverTel(),true);
				dialog.onCreateAndShowDialog();
			}
		});
		
		//报平安
		listItem.imageMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same dialog as the call button, but with false as the last argument.
				CellTelDialog dialog = new CellTelDialog(context,
						haveInHandLists.get(position).getChezhuTel(),
						haveInHandLists.get(position).getDriverTel(),false);
				dialog.onCreateAndShowDialog();
			}
		});
		
		return convertView;
	}
	
	/**
	 * 单列
	 */
	public class ListItem  {
		/**
		 * Holder fields are filled once per inflated row and rebound for every item shown in it.
		 */
		public TextView textBillNo;
		public TextView textStartAddress,textEndAddress,textLoadingWeight;
		public TextView textDriver,textCarNumber;
		public ImageButton imageCellDriver,imageMessage;
		public LinearLayout layoutDetails;
		public ImageButton imageOkGoods;//卸货
		
		public ImageView imageApply;
		public ImageView imageUnApply;
		
		public ImageButton imageOkGoodsOn;//不可以卸货的
	}
	
	OnTaskListener getGoodsPicListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			((BaseActivity) context).cancleProgressDialog();
			// The progress dialog is always closed first. With status 200, an rc of 0 opens
			// OkLoadingDialog with the waybill id, image URL, weight, genre and the caller's
			// listener, and any other rc shows resp.error. Status 1024 shows the link_net toast,
			// and any other status is logged and passed to handlerException.
			switch (status) {
			case 200:
				GetLoadWeightValueResp resp = (GetLoadWeightValueResp) response;
				switch (resp.rc) {
				case 0:
					OkLoadingDialog dialog = new OkLoadingDialog(
							context,
							resp.wayBillId, resp.imgUrl, resp.weight,listener
					, resp.genre);
					dialog.onCreateAndShowDialog();
					break;
				default:
					((BaseActivity) context).showToast(resp.error);
					break;
				}

				break;
			case 1024:
				((BaseActivity) context).showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(status);
				((BaseActivity) context).handlerException(status);
				break;
			}
		}
	};

}
