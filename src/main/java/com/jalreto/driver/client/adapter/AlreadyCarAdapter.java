/*
 * Feeds a list view with rows built from a list of AlreadyCar records, and wires each row's
 * buttons to actions on that record. getView reuses row views through a ListItem holder kept in
 * the view's tag, fills the text fields, and uses getIsApply to pick which of two image pairs to
 * show. Tapping the row opens AlreadyCarActivity with the record as an extra, and the call and
 * message buttons open CellTelDialog. The imageOkGoods button calls getGoodsPic, which shows a
 * progress dialog and queues a network Task whose result arrives in getGoodsPicListener. The
 * inherited context must be a BaseActivity, since getGoodsPic and the listener both cast it to
 * one.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.AlreadyCarActivity;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.CellTelDialog;
import com.jalreto.driver.client.dialog.OkGoodsDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetRecevGoodsPicReq;
import com.jalreto.driver.client.http.protocol.resp.GetRecevGoodsPicResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.AlreadyCar;

import java.util.ArrayList;

public class AlreadyCarAdapter extends BaseGoodsAdapter {
	/**
	 * Once the constructor runs, this holds the caller's own list, not a copy, and the empty list
	 * created here is dropped.
	 */
	ArrayList<AlreadyCar> alreadyCarList = new ArrayList<AlreadyCar>();
	private AlreadyCarAdapter listAdapter;
	/**
	 * Passed on to each OkGoodsDialog opened in getGoodsPicListener; the adapter never calls it
	 * itself.
	 */
	private OnDialogListener listener;
	/**
	 * The context goes to the superclass, and every method here reads it back through the
	 * inherited context field.
	 */
	public AlreadyCarAdapter(Context context, ArrayList<AlreadyCar> alreadyCarlist, OnDialogListener listener) {
		super(context);
		this.alreadyCarList = alreadyCarlist;
		this.listAdapter = this;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// No null check is made here, unlike CarCommentsAdapter, so the list given to the
		// constructor must not be null.
		return alreadyCarList.size();
	}

	@Override
	public Object getItem(int position) {
		return alreadyCarList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	/**
	 * position is final because the four anonymous click listeners capture it. Each call replaces
	 * all four listeners, so a reused row always acts on the record now at its position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ListItem listItem;
		// A row is inflated only when no reused view is given. Its child views are looked up once
		// and stored in a ListItem set as the view's tag, so later calls take them back through
		// getTag.
		if (convertView == null) {
			listItem = new ListItem();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_already_car_item, null);
			listItem.textBillNo = (TextView) convertView.findViewById(R.id.text_goods_number);
			listItem.textStartAddress = (TextView) convertView.findViewById(R.id.text_already_start_address);
			listItem.textEndAddress = (TextView) convertView.findViewById(R.id.text_already_end_address);
			listItem.textDriver = (TextView) convertView.findViewById(R.id.text_driver);
			listItem.textCarNumber = (TextView) convertView.findViewById(R.id.text_car_number);
			listItem.textExpectedFreight = (TextView) convertView.findViewById(R.id.text_expected_freight);
			listItem.imageOkGoods = (ImageButton) convertView.findViewById(R.id.image_ok_goods);
			listItem.imageCellDriver =  (ImageButton) convertView.findViewById(R.id.image_cell_driver);
			listItem.layoutAlreadyCar = (LinearLayout) convertView.findViewById(R.id.layout_already_car);
			listItem.imageMessage = (ImageButton) convertView.findViewById(R.id.image_message);
			listItem.imageApply = (ImageView) convertView.findViewById(R.id.image_goods_apply);
			listItem.imageUnApply = (ImageView) convertView.findViewById(R.id.image_goods_unapply);
			listItem.imageOkGoodsOn = (ImageButton) convertView.findViewById(R.id.image_ok_goods_on);
			convertView.setTag(listItem);
		} else {
			listItem = (ListItem) convertView.getTag();
		}
		
		listItem.textBillNo.setText(alreadyCarList.get(position).getCartage_num());
		listItem.textStartAddress.setText(alreadyCarList.get(position).getStartAddress());
		listItem.textEndAddress.setText(alreadyCarList.get(position).getEndAddress());
		listItem.textDriver.setText(alreadyCarList.get(position).getDriverName());
		listItem.textCarNumber.setText(alreadyCarList.get(position).getCarNumber());
		// The freight is passed to the format as a String made by Double.toString, so 1200.0 is
		// shown as "1200.0" and 1200.5 as "1200.5".
		String sFreightFormat = this.context.getResources().getString(R.string.money_context);
		String sFinalFreight = String.format(sFreightFormat,
				Double.toString(alreadyCarList.get(position).getExpectedFreight()));
		listItem.textExpectedFreight.setText(sFinalFreight);
		// Only the exact string "4" takes the first branch, which shows imageApply and
		// imageOkGoods. Any other value, null included, shows imageUnApply and imageOkGoodsOn.
		// Both branches set all four views, so a reused row keeps none of the previous record's
		// state.
		if("4".equals(alreadyCarList.get(position).getIsApply())) {
			listItem.imageApply.setVisibility(View.VISIBLE);
			listItem.imageUnApply.setVisibility(View.GONE);
			listItem.imageOkGoods.setVisibility(View.VISIBLE);
			listItem.imageOkGoodsOn.setVisibility(View.GONE);
		} else {
			listItem.imageApply.setVisibility(View.GONE);
			listItem.imageUnApply.setVisibility(View.VISIBLE);
			listItem.imageOkGoods.setVisibility(View.GONE);
			listItem.imageOkGoodsOn.setVisibility(View.VISIBLE);
		}
		
		/*
		 * 跳转页面
		 */
		listItem.layoutAlreadyCar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The record travels as an extra under the key "alreadyCar". That putExtra
				// overload only accepts AlreadyCar if it is Serializable or Parcelable.
				Intent intentToAlreadyCar = new Intent(AlreadyCarAdapter.this.context, AlreadyCarActivity.class);
				intentToAlreadyCar.putExtra("alreadyCar", alreadyCarList.get(position));
				AlreadyCarAdapter.this.context.startActivity(intentToAlreadyCar);
			}
		});
		
		
		// This listener is set only on imageOkGoods; imageOkGoodsOn, shown in its place when
		// getIsApply is not "4", gets no listener here.
		listItem.imageOkGoods.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The waybill number sent to the server comes from getWayBillNo.
				getGoodsPic(alreadyCarList.get(position).getWayBillNo());
			}
		});
		
		listItem.imageCellDriver.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The call and message buttons build the same dialog from getChezhuTel and
				// getDriverTel and differ only in the last argument: true here, false for
				// imageMessage.
				CellTelDialog cellTelDialog = new CellTelDialog(AlreadyCarAdapter.this.context, alreadyCarList.get(position).getChezhuTel(), alreadyCarList.get(position).getDriverTel(), true);
				cellTelDialog.onCreateAndShowDialog();
			}
		});
		
		listItem.imageMessage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CellTelDialog cellTelDialog = new CellTelDialog(AlreadyCarAdapter.this.context, alreadyCarList.get(position).getChezhuTel(), alreadyCarList.get(position).getDriverTel(), false);
				cellTelDialog.onCreateAndShowDialog();
			}
		});
		return convertView;
	}
	
	/**
	 * Holds a row's child views so that findViewById runs only when a row is first inflated.
	 */
	public class ListItem {
		public TextView textBillNo;
        public TextView textStartAddress;
        public TextView textEndAddress;
        public TextView textDriver;
        public TextView textCarNumber;
        public TextView textExpectedFreight;
        public ImageButton imageCellDriver;
        public ImageButton imageOkGoods;
        public ImageButton imageOkGoodsOn;
        public LinearLayout layoutAlreadyCar;
        public ImageButton imageMessage;
        
        public ImageView imageApply;
        public ImageView imageUnApply;
	}

	
	/**
	 * Receives the result of the Task queued by getGoodsPic. The progress dialog opened there is
	 * dismissed first, whichever branch then runs.
	 */
	OnTaskListener getGoodsPicListener = new OnTaskListener() {
		
		@Override
		public void onResponse(Response response, int taskId) {
			
			// 取消进度条
			((BaseActivity) context).cancleProgressDialog();
			
			switch (taskId) {
			// Only taskId 200 is cast to GetRecevGoodsPicResp, so a response arriving under that
			// id is assumed to be of that type.
			case 200: {
				GetRecevGoodsPicResp resp = (GetRecevGoodsPicResp) response;
				switch (resp.rc) {
				// With rc 0, OkGoodsDialog opens with the response's waybill id, image URL, weight
				// and genre plus the adapter's listener. Any other rc shows the response's error
				// text as a toast.
				case 0: {
					OkGoodsDialog dialog = new OkGoodsDialog(context, resp.wayBillId,resp.imgUrl, resp.weight,listener,resp.genre);
					dialog.onCreateAndShowDialog();
					break;
				}

				default:
					((BaseActivity) context).showToast(resp.error);
					break;
				}
				break;
			}
			// For taskId 1024, a fixed link_net message is shown instead of any text from the
			// response.
			case 1024: {
				((BaseActivity) context).showToast(R.string.link_net);
				break;
			}

			// Any other id is logged as a warning and passed to the activity's handlerException.
			default:
				IApp.get().log.w(taskId);
				((BaseActivity) context).handlerException(taskId);
				break;
			}
		}

	};
	
	/**
	 * 
	 * function:用户签收查询后台,获取后台返回的该运单货物的凭证图片地址如果货物凭证图片存在，    弹出签收货物信息。
	 * 
	 */
	public void getGoodsPic(String id) {
		
		((BaseActivity) context).buildProgressDialog(R.string.pro);
		
		// The Task pairs the request with an empty response object to be filled and with the
		// listener above. execute hands it to the shared TaskThreadGroup instance, and the result
		// comes back through getGoodsPicListener.
		Task task = new Task(new GetRecevGoodsPicReq(id), new GetRecevGoodsPicResp(),getGoodsPicListener, (BaseActivity) context);
		TaskThreadGroup.getInstance().execute(task);
	}
}
