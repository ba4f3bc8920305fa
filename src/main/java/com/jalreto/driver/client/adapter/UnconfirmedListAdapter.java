/*
 * Shows a list of unconfirmed goods orders and lets the user act on each row: open car lists, pick
 * loading and receiving contacts, and pause, resume or stop an order. getView binds each row and
 * attaches click handlers. The handlers either start CarListActivity or call getUserList or
 * onCreateAndShowDialog, and those send a Task through TaskThreadGroup with one of the
 * OnTaskListener fields as callback. Each listener closes the progress dialog, and on success it
 * edits the shared unconfirmedList in place and calls notifyDataSetChanged so the rows redraw. The
 * context must be a BaseActivity, because every path casts it to one.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.CarListActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.jalreto.driver.client.dialog.GetUserListDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetUserListReq;
import com.jalreto.driver.client.http.protocol.req.PauseGoodsReq;
import com.jalreto.driver.client.http.protocol.req.ResumeGoodsReq;
import com.jalreto.driver.client.http.protocol.req.SetWayBillGoodsAdminReq;
import com.jalreto.driver.client.http.protocol.req.StopGoodsReq;
import com.jalreto.driver.client.http.protocol.resp.GetUserListResp;
import com.jalreto.driver.client.http.protocol.resp.PauseGoodsResp;
import com.jalreto.driver.client.http.protocol.resp.ResumeGoodsResp;
import com.jalreto.driver.client.http.protocol.resp.SetWayBillGoodsAdminResp;
import com.jalreto.driver.client.http.protocol.resp.StopGoodsResp;
import com.jalreto.driver.client.listener.OnDialogGoodsUserListener;
import com.jalreto.driver.client.object.GoodsAdmin;
import com.jalreto.driver.client.object.Unconfirmed;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

/**
 * Adapter whose rows and every server reply act on the same unconfirmedList, so the rows shown
 * always come from that list.
 */
public class UnconfirmedListAdapter extends BaseGoodsAdapter {
	
	/**
	 * The constructor replaces this initial list with the caller's list reference, so rows removed
	 * or edited here also change the caller's list.
	 */
	ArrayList<Unconfirmed> unconfirmedList = new ArrayList<Unconfirmed>();
	/**
	 * Points to this adapter so the anonymous listeners below can call notifyDataSetChanged on it.
	 */
	private UnconfirmedListAdapter listAdapter = null;
	
	/**
	 * The context is kept by the base class and is later cast to BaseActivity for dialogs, toasts
	 * and tasks, so it must be one.
	 */
	public UnconfirmedListAdapter(Context context, ArrayList<Unconfirmed> unconfirmedList){
		super(context);
		this.unconfirmedList = unconfirmedList;
		listAdapter = this;
	}
	
	/**
	 * Holds the row's looked-up views, stored as the row view's tag so a recycled row skips
	 * findViewById.
	 */
	public class ListItem {
		public TextView   textGoodsType;
		public TextView   textWeight;
		public TextView   textCarType;
		public TextView   textValidityTime;
		public TextView   textPeopleNumber;
		public TextView   textLoading;
		public TextView   textNotLoading;
		public TextView   textOkCar;
		public TextView   textStartAddress;
		public TextView   textEndAddress;
		public TextView   textDistance;
		public TextView   textSurplus;
		public TextView   textRemarks;
		public TextView   textLoadGoods;
		public TextView   textRecevGoods;
		public ImageButton imageStopGoods;
		public ImageButton imagePauseGoods;
		public ImageButton imageResumeGoods;
	}
	
	@Override
	public int getCount() {
		return unconfirmedList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return unconfirmedList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Ids are just list positions, so after a stop removes a row, later rows take new ids.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListItem listItem = null;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views cached; otherwise the cached holder is read back from the tag.
		if (convertView == null) 
		{
			listItem = new ListItem();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_unconfirmed_item, null);
			listItem.textGoodsType		= (TextView)convertView.findViewById(R.id.text_goods_type);
			listItem.textWeight			= (TextView)convertView.findViewById(R.id.text_weight);
			listItem.textCarType		= (TextView)convertView.findViewById(R.id.text_car_type);
			listItem.textValidityTime	= (TextView)convertView.findViewById(R.id.text_validity_time);
			listItem.textPeopleNumber	= (TextView)convertView.findViewById(R.id.text_people_number);
			// The four count fields are underlined to mark them as tappable links to
			// CarListActivity.
			listItem.textPeopleNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			listItem.textLoading		= (TextView)convertView.findViewById(R.id.text_loading_number);
			listItem.textLoading.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			listItem.textNotLoading		= (TextView)convertView.findViewById(R.id.text_notloading_number);
			listItem.textNotLoading.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			listItem.textOkCar			= (TextView)convertView.findViewById(R.id.text_ok_number);
			listItem.textOkCar.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			listItem.textStartAddress	= (TextView)convertView.findViewById(R.id.text_unconfirmed_start_address);
			listItem.textEndAddress		= (TextView)convertView.findViewById(R.id.text_unconfirmed_end_address);
			listItem.textDistance		= (TextView)convertView.findViewById(R.id.text_distance);
			listItem.textSurplus		= (TextView)convertView.findViewById(R.id.text_surplus);
			listItem.textRemarks		= (TextView)convertView.findViewById(R.id.text_remarks);
			listItem.imageStopGoods		= (ImageButton)convertView.findViewById(R.id.image_stop_goods);
			listItem.imagePauseGoods	= (ImageButton)convertView.findViewById(R.id.image_pause_goods);
			listItem.imageResumeGoods	= (ImageButton)convertView.findViewById(R.id.image_resume_goods);
			listItem.textLoadGoods		= (TextView)convertView.findViewById(R.id.text_load_goods);
			listItem.textRecevGoods		= (TextView)convertView.findViewById(R.id.text_recev_goods);
			convertView.setTag(listItem);
		}else{
			listItem = (ListItem)convertView.getTag();
		}
		
		listItem.textGoodsType.setText(unconfirmedList.get(position).getGoodsType());
		listItem.textWeight.setText(unconfirmedList.get(position).getWeight());
		listItem.textCarType.setText(unconfirmedList.get(position).getCarType());
		listItem.textValidityTime.setText(unconfirmedList.get(position).getValidityTime());
		// Appending "" turns the count into a String, so setText shows it as text and does not
		// treat a number as a string resource id.
		listItem.textPeopleNumber.setText(unconfirmedList.get(position).getPeopleNumber()+"");
		// Each count opens CarListActivity with this row's id and a different carState: 0 for this
		// one, 2 for loading, 1 for not loading and 3 for ok.
		listItem.textPeopleNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CarListActivity.class);
				intent.putExtra("carState", 0);
				intent.putExtra("id",unconfirmedList.get(position).getId());
				context.startActivity(intent);
			}
		});
		listItem.textLoading.setText(unconfirmedList.get(position).getLoadingNumber()+"");
		listItem.textLoading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CarListActivity.class);
				intent.putExtra("carState", 2);
				intent.putExtra("id",unconfirmedList.get(position).getId());
				context.startActivity(intent);
			}
		});
		listItem.textNotLoading.setText(unconfirmedList.get(position).getNotLoadingNumber()+"");
		listItem.textNotLoading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CarListActivity.class);
				intent.putExtra("carState", 1);
				intent.putExtra("id",unconfirmedList.get(position).getId());
				context.startActivity(intent);
			}
		});
		listItem.textOkCar.setText(unconfirmedList.get(position).getOkNumber()+"");
		listItem.textOkCar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CarListActivity.class);
				intent.putExtra("carState", 3);
				intent.putExtra("id",unconfirmedList.get(position).getId());
				context.startActivity(intent);
			}
		});
		listItem.textStartAddress.setText(unconfirmedList.get(position).getStartAddress());
		listItem.textEndAddress.setText(unconfirmedList.get(position).getEndAddress());
		listItem.textDistance.setText(unconfirmedList.get(position).getDistance());
		listItem.textSurplus.setText(unconfirmedList.get(position).getSurplus());
		listItem.textRemarks.setText(unconfirmedList.get(position).getRemarks());
		// goodsState 1 shows only the pause button and any other value shows only resume; the
		// pause and resume replies set 2 and 1, which flips the buttons on the next bind.
		if(unconfirmedList.get(position).getGoodsState() == 1 ){
			listItem.imageResumeGoods.setVisibility(View.GONE);
			listItem.imagePauseGoods.setVisibility(View.VISIBLE);
		}else{
			listItem.imagePauseGoods.setVisibility(View.GONE);
			listItem.imageResumeGoods.setVisibility(View.VISIBLE);
		}
		
		// Listeners are set again on every bind, so a recycled row acts on the position it now
		// shows. The dialog state codes are 2 here, 0 for pause and 1 for resume.
		listItem.imageStopGoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCreateAndShowDialog(unconfirmedList.get(position).getId(),2);
			}
		});
		listItem.imagePauseGoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCreateAndShowDialog(unconfirmedList.get(position).getId(),0);
			}
		});
		
		listItem.imageResumeGoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCreateAndShowDialog(unconfirmedList.get(position).getId(),1);
			}
		});
		listItem.textLoadGoods.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Shown as name(tel), so name "A" and tel "555" give "A(555)"; a null part prints as
		// "null" through string concatenation.
		listItem.textLoadGoods.setText(unconfirmedList.get(position).getLoadUserName()+"("+unconfirmedList.get(position).getLoadUserTel()+")");
		listItem.textLoadGoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// State "0" asks for the loading contact and "1", on the receiving field below,
				// for the receiving contact; the same state comes back in the replies.
				getUserList("0", unconfirmedList.get(position).getId());
			}
		});
		listItem.textRecevGoods.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		listItem.textRecevGoods.setText(unconfirmedList.get(position).getRecevUserName()+"("+unconfirmedList.get(position).getRecevUserTel()+")");
		listItem.textRecevGoods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getUserList("1", unconfirmedList.get(position).getId());
			}
		});
		return convertView;
	}
	
	/**
	 * Handles the user-list reply. On rc 0 it opens a GetUserListDialog with the returned users,
	 * and the picked user is sent straight back through setGoodsAdmin.
	 */
	OnTaskListener getUserListListener = new OnTaskListener() {
		
		@Override
		public void onResponse(Response response, int id) {
			((BaseActivity) context).cancleProgressDialog();
			// Every listener switches on the same id codes: 200 means a parsed reply that is then
			// checked by rc, 1024 shows the link_net toast, and any other value is logged and
			// passed to handlerException.
			switch (id) {

			case 200:
				final GetUserListResp resp = (GetUserListResp) response;
				switch (resp.rc) {

				case 0:
					BaseDialog dialog = new GetUserListDialog(context, resp.lists,
							null, new OnDialogGoodsUserListener() {
								@Override
								public void onDiaLogListener(GoodsAdmin user) {
									// Uses the state and id echoed in the reply, not values
									// captured from the row, so the choice applies to the order
									// the request was sent for.
									setGoodsAdmin(resp.state,resp.id,user);
								}
							});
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
				IApp.get().log.w(id);
				((BaseActivity) context).handlerException(id);
				break;
			}

		}
	};
	
	/**
	 * Handles the reply to setGoodsAdmin by copying the new contact name and phone into the
	 * matching order, or showing resp.error when rc is not 0.
	 */
	OnTaskListener setWatBillListener = new OnTaskListener() {
		
		@Override
		public void onResponse(Response response, int id) {
			((BaseActivity) context).cancleProgressDialog();
			switch (id) {

			case 200:
				SetWayBillGoodsAdminResp resp = (SetWayBillGoodsAdminResp) response;
				switch (resp.rc) {

				case 0:
					// There is no break, so every entry whose id matches is updated, not just the
					// first.
					for (Unconfirmed unconfirmed : unconfirmedList) {
						if(resp.id.equals(unconfirmed.getId()))
						{
							// state "0" is the loading contact, anything else the receiving one
							if("0".equals(resp.state))
							{
								unconfirmed.setLoadUserTel(resp.goodsTel);
								unconfirmed.setLoadUserName(resp.nickName);
							}else{
								unconfirmed.setRecevUserTel(resp.goodsTel);
								unconfirmed.setRecevUserName(resp.nickName);
							}
						}
					}
					// Called once after the loop, so the rows redraw even if no id matched.
					listAdapter.notifyDataSetChanged();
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
				IApp.get().log.w(id);
				((BaseActivity) context).handlerException(id);
				break;
			}

		}
	};
	
	/**
	 * Handles the stop reply. On rc 0 it shows the returned amount and removes the stopped order
	 * from the list.
	 */
	OnTaskListener getStopGoodsListener = new OnTaskListener() {
		
		@Override
		public void onResponse(Response response, int id) {
			((BaseActivity) context).cancleProgressDialog();
			switch (id) {

			case 200:
				final StopGoodsResp resp = (StopGoodsResp) response;
				switch (resp.rc) {

				// The toast text is the returnAmount string with the value appended, so a
				// returnAmount of 20 shows that string followed by 20.
				case 0:
					((BaseActivity) context).showToast(context.getString(R.string.returnAmount)+resp.returnAmount);
					// Only the first entry with a matching id is removed, and the break also
					// avoids the index shift that removal would cause in a continued loop.
					for (int i = 0; i < unconfirmedList.size(); i++) {
						if(resp.id.equals(unconfirmedList.get(i).getId()))
						{
							unconfirmedList.remove(i);
							listAdapter.notifyDataSetChanged();
							break;
						}
					}
					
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
				IApp.get().log.w(id);
				((BaseActivity) context).handlerException(id);
				break;
			}

		}
	};
	
	/**
	 * Handles the pause reply by setting the matching order's goodsState to 2, so getView then
	 * shows its resume button.
	 */
	OnTaskListener getPauseGoodsListener = new OnTaskListener() {
		
		@Override
		public void onResponse(Response response, int id) {
			((BaseActivity) context).cancleProgressDialog();
			switch (id) {

			case 200:
				final PauseGoodsResp resp = (PauseGoodsResp) response;
				switch (resp.rc) {

				case 0:
					for (int i = 0; i < unconfirmedList.size(); i++) {
						if(resp.id.equals(unconfirmedList.get(i).getId()))
						{
							unconfirmedList.get(i).setGoodsState(2);
							listAdapter.notifyDataSetChanged();
							break;
						}
					}
					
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
				IApp.get().log.w(id);
				((BaseActivity) context).handlerException(id);
				break;
			}

		}
	};
	
	/**
	 * Handles the resume reply by setting goodsState back to 1, so getView then shows the pause
	 * button again.
	 */
	OnTaskListener getResumeGoodsListener = new OnTaskListener() {
		
		@Override
		public void onResponse(Response response, int id) {
			((BaseActivity) context).cancleProgressDialog();
			switch (id) {

			case 200:
				final ResumeGoodsResp resp = (ResumeGoodsResp) response;
				switch (resp.rc) {

				case 0:
					
					for (int i = 0; i < unconfirmedList.size(); i++) {
						if(resp.id.equals(unconfirmedList.get(i).getId()))
						{
							unconfirmedList.get(i).setGoodsState(1);
							listAdapter.notifyDataSetChanged();
							break;
						}
					}
					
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
				IApp.get().log.w(id);
				((BaseActivity) context).handlerException(id);
				break;
			}

		}
	};
	
	/**
	 * Shows a progress dialog before sending, and getUserListListener closes it whatever the
	 * outcome.
	 */
	void getUserList(String state,String id)
	{
		((BaseActivity) context).buildProgressDialog(R.string.pro);
		Task task = new Task(new GetUserListReq(state,id),
				new GetUserListResp(), getUserListListener,
				(BaseActivity) context);
		TaskThreadGroup.getInstance().execute(task);
	}
	
	/**
	 * Public, so other code can also assign a contact; state "0" sets the loading contact and any
	 * other value the receiving contact, as setWatBillListener applies.
	 */
	public void setGoodsAdmin(String state,String id,GoodsAdmin goodsAdmin)
	{
		((BaseActivity) context).buildProgressDialog(R.string.pro);
		Task task = new Task(new SetWayBillGoodsAdminReq(state,id,goodsAdmin),
				new SetWayBillGoodsAdminResp(), setWatBillListener,
				(BaseActivity) context);
		TaskThreadGroup.getInstance().execute(task);
	}
	
	// state: 0 pause, 1 resume, 2 stop
	void onCreateAndShowDialog(final String id,final int state) {
		
		// Builds a confirm dialog from a header, a body and a footer, and the footer is expected
		// to hold the btn_dialog_ok and btn_dialog_cancel buttons handled below.
		View headerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
		titleview.setText(context.getString(R.string.hint));

		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_goods_continue, null);
		View footerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_footer_btn, null);
		TextView text = (TextView) convertView.findViewById(R.id.goods_shortage);
		// Only the body text depends on state, and any other value keeps the text from the layout.
		switch (state) {
		case 0:
			text.setText(R.string.pause_goods);
			break;
		case 1:
			text.setText(R.string.resume_goods);
			break;
		case 2:
			text.setText(R.string.stop_goods);
			break;
		default:
			break;
		}
		DialogPlus.newDialog(context).setContentHolder(new ViewHolder(convertView))
				.setGravity(Gravity.CENTER).setHeader(headerView).setFooter(footerView)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						// OK opens a progress dialog and sends the request that matches state; the
						// matching listener later closes the progress dialog and updates the list.
						case R.id.btn_dialog_ok:
							((BaseActivity) context).buildProgressDialog(R.string.get_goods_details);
							switch (state) {
							case 0:
								Task task = new Task(new PauseGoodsReq(id),
										new PauseGoodsResp(), getPauseGoodsListener,
										(BaseActivity) context);
								TaskThreadGroup.getInstance().execute(task);
								break;
							case 1:
								Task task_two = new Task(new ResumeGoodsReq(id),
										new ResumeGoodsResp(), getResumeGoodsListener,
										(BaseActivity) context);
								TaskThreadGroup.getInstance().execute(task_two);
								break;
							case 2:
								Task task_three = new Task(new StopGoodsReq(id),
										new StopGoodsResp(), getStopGoodsListener,
										(BaseActivity) context);
								TaskThreadGroup.getInstance().execute(task_three);
								break;
							default:
								break;
							}
							// The confirm dialog is dismissed right after the request is queued,
							// so the progress dialog is what stays on screen while the request
							// runs.
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							break;
						// Cancel only closes the dialog and sends nothing; setCancelable(true)
						// also lets the user dismiss it without either button.
						case R.id.btn_dialog_cancel:
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							break;
						default:
							break;
						}

					}
				}).setCancelable(true).create().show();

	}

}
