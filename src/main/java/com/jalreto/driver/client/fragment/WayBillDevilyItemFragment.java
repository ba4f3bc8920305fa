/*
 * Shows the driver's pending-delivery waybills in a list that can be pulled to refresh and loaded
 * a page at a time, and lets the driver upload a weighbridge photo to request delivery. onResume
 * calls reData, which resets paging and calls getData; deliverListLinster then replaces or extends
 * mList, which ItemAdapter reads by the same reference. A row's apply button opens getPhoto's
 * dialog, and choosing camera or album starts an activity on the host activity. When
 * onActivityResult gets that result, it stores a compressed file path in imageUrl and shows a
 * preview. Confirming the dialog calls upImg; its success chains to applyGoods, whose success
 * calls reData to reload the list.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.user.ChatActivity;
import com.jalreto.driver.client.activity.user.WayBillDevilyDetailsActivity;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.bean.WayBill;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ApplyGoodsPicReq;
import com.jalreto.driver.client.http.protocol.req.Driver_confirm_deliveryReq;
import com.jalreto.driver.client.http.protocol.req.Driver_order_delivery_listReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.Driver_order_delivery_listResp;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.utils.ImageUtil;
import com.jalreto.driver.client.view.ListViewEx;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 待递送  运单 */
public class WayBillDevilyItemFragment extends BaseFragment
		implements ListViewEx.IListViewListener, OnItemClickListener {

	/** 显示的运单列表 */
	List<WayBill> mList = new ArrayList<WayBill>();
	ListViewEx listView;
	private ItemAdapter adapter;
	/**
	 * Paging mode for the next list response: 1 replaces the list (set by reData and onRefresh), 2
	 * appends to it (set by onLoadMore).
	 */
	int action = 1;
	/**
	 * Offset sent with the next list request. After each successful response it grows by the
	 * number of rows received.
	 */
	private int start_id = 0;
	/**
	 * Page size passed to every list request.
	 */
	private int sum = 10;
	/**
	 * The upload dialog most recently built by getPhoto. Each call replaces it.
	 */
	private DialogPlus plus;
	/**
	 * Preview view in the newest dialog footer. It is null until getPhoto has run once, and
	 * onActivityResult checks for that.
	 */
	private ImageView imgDialog;
	/**
	 * Path of the compressed image to upload. Nothing in this class clears it, so it keeps the
	 * last picked path from one dialog to the next.
	 */
	private String imageUrl;
	/**
	 * Weight input in the newest dialog footer. It is shown only when getPhoto gets genre 0.
	 */
	private EditText etLoadWeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater
				.inflate(R.layout.fragment_waybill_delivy, container, false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		listView = (ListViewEx) view.findViewById(R.id.list);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);// 设置拉起
		adapter = new ItemAdapter(getActivity(), mList);
		listView.setAdapter(adapter);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so the list is fetched again after the driver returns from the
		// detail, chat or camera screens.
		reData();
	}

	public void reData() {
		((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
		action = 1;
		start_id = 0;
		getData();
	}

	private void getData() {
		// Builds a request from the current start_id and sum. The result comes back to
		// deliverListLinster, so action and start_id must be set before this call.
		Task task = new Task(
				// 获取待递送运单列表
				new Driver_order_delivery_listReq(start_id, sum),
				new Driver_order_delivery_listResp(), deliverListLinster,
				(BaseActivity) getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	/** 获取待递送货源列表监听 */
	OnTaskListener deliverListLinster = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {
			// The callback can arrive after the fragment has left its activity. getActivity() is
			// null then, and the whole response is dropped.
			if (getActivity() != null) {
				((BaseActivity) getActivity()).cancleProgressDialog();
				switch (status) {
				case 200:
					Driver_order_delivery_listResp resp = (Driver_order_delivery_listResp) response;
					switch (resp.rc) {
					case 0:
						listView.setVisibility(View.VISIBLE);
						List<WayBill> mGoodsList = resp.wayBillList;
						// Refresh: an empty page shows the empty toast. In every case start_id is
						// reset and the old rows are cleared before the new page is added.
						if (action == 1) {
							if (mGoodsList.size() == 0) {
								((BaseActivity) getActivity())
										.showToast(R.string.empty_message);
							}
							start_id = 0;
							mList.clear();
						} else if (action == 2) {
							if (mGoodsList.size() == 0) {
								((BaseActivity) getActivity())
										.showToast(R.string.more_empty);
							}
						}
						// Example: a refresh returning 10 rows sets start_id to 10. A load more
						// returning 4 rows sets it to 14 and the list holds 14 rows.
						start_id += mGoodsList.size();
						mList.addAll(mGoodsList);
						// The adapter holds this same list instance, so notifying it is enough to
						// redraw.
						adapter.notifyDataSetChanged();
						// Every branch calls onLoad, so the refresh and load-more indicators stop
						// even on errors.
						onLoad();
						break;
					default:
						// A non-zero rc sets the app-wide MODE to 177, then shows the server's
						// error text.
						IApp.get().MODE = 177;
						((BaseActivity) getActivity()).showToast(resp.error);
						onLoad();
						break;
					}
					break;
				// Status 1024 shows the link_net toast. Any other non-200 status is logged and
				// passed to handlerException.
				case 1024:
					((BaseActivity) getActivity())
							.showToast(R.string.link_net);
					onLoad();
					break;
				default:
					IApp.get().log.w(status);
					((BaseActivity) getActivity()).handlerException(status);
					onLoad();
					break;
				}
			}
		}
	};
	@Override
	public void onLoadMore() {
		// Leaves start_id as it is, so the request continues after the rows already shown.
		action = 2;
		getData();
	}

	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		// Resets paging like reData, but without a progress dialog, and turns off focus on the
		// list.
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		getData();
	}

	private void onLoad() {
		onCompleteRefresh();
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		listView.stopRefresh();
		// Stamps the refresh header with the current time in year-month-day hour:minute form.
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")
				.format(new Date()));
	}

	void onCompleteLoadMore() {
		listView.stopLoadMore();
	}

	/**
	 * Here id is the waybill id and genre comes from getGoodsSumType. Each call inflates a new
	 * header and footer and repoints imgDialog and etLoadWeight, so onActivityResult previews into
	 * the newest dialog.
	 */
	void getPhoto(final String id, int genre) {
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView
				.findViewById(R.id.fristTitle);
		TextView secondtitleview = (TextView) headerView
				.findViewById(R.id.secondTitle);
		titleview.setText("上传磅单");
		secondtitleview.setText("选择一种方式");

		View footerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_image, null);
		imgDialog = (ImageView) footerView.findViewById(R.id.dialog_image);
		etLoadWeight = (EditText) footerView
				.findViewById(R.id.et_real_goods_weight);
		if (genre == 0) {
			etLoadWeight.setVisibility(View.VISIBLE);
		} else {
			etLoadWeight.setVisibility(View.GONE);
		}
		// Picking the camera or album entry goes to this fragment's onItemClick. The OK and cancel
		// buttons go to the anonymous listener below.
		plus = DialogPlus.newDialog(getActivity())
				.setAdapter(
						new DialogPlusSimpleListAdapter(getActivity(),
								Const.PHOTO_SELECTERS))
				.setOnItemClickListener(this).setGravity(Gravity.CENTER)
				.setHeader(headerView).setFooter(footerView)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						case R.id.btn_dialog_ok:
							// OK needs a non-empty imageUrl. Without one it shows a toast and
							// leaves the dialog open.
							if (imageUrl != null && imageUrl.length() > 0) {
								if (plus != null && plus.isShowing()) {
									plus.dismiss();
								}
								// The weight check runs only while the field is visible (genre 0).
								// An empty weight shows a toast and breaks before upImg. For other
								// genres an empty weight string is sent.
								if (etLoadWeight.getVisibility() == View.VISIBLE
										&& etLoadWeight.getText().toString().trim().length() == 0) {
									((BaseActivity) getActivity())
											.showToast("请填写实际装车量！");
									break;
								}
								// Passes the trimmed weight and the waybill id captured when
								// getPhoto was called.
								upImg(imageUrl, etLoadWeight.getText()
										.toString().trim(), id);
							} else {
								((BaseActivity) getActivity())
										.showToast(R.string.shenqingjiaohuowutupian);
							}
							break;
						case R.id.btn_dialog_cancel:
							if (plus != null && plus.isShowing()) {
								plus.dismiss();
							}
							break;
						default:
							break;
						}
					}
				}).setCancelable(true).create();
		plus.show();
	}

	@Override
	public void onItemClick(DialogPlus dialog, Object item, View view,
			int position) {
		SimpleSelectorModel model = (SimpleSelectorModel) item;
		// model.ID doubles as the request code, which is how onActivityResult tells camera results
		// from album results.
		if (model.ID == BaseActivity.REQUEST_FROM_CAMERA) {// 拍照
			// The camera always writes to temp slot 0, the same slot onActivityResult reads.
			takepictures(0, model.ID);
		} else if (model.ID == BaseActivity.REQUEST_FROM_ALBUM) {// 从相册中选择
			getfromAlbum(model.ID);
		}
	}

	private void getfromAlbum(int requestcode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The pick is started on the host activity, not on the fragment.
		getActivity().startActivityForResult(intent, requestcode);
	}

	private void takepictures(int id, int requestcode) {
		String path = FileUtils.getCameraTempPath(id);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full image to this path. For camera results the
		// returned intent is not read.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		getActivity().startActivityForResult(intent, requestcode);
	}

	/**
	 * First step of a two-request chain. The progress dialog opened here stays up through
	 * applyGoods on success and is closed here only on failure.
	 */
	private void upImg(String imgUr, String weight, final String id) {
		((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
		Task task = new Task(
				// 照片回传
				new ApplyGoodsPicReq(id, imgUr, weight),
				new DefaultResp(), new OnTaskListener() {
					@Override
					public void onResponse(Response response, int status) {
						if (getActivity() == null) {
							return;
						}
						switch (status) {
						case 200:
							DefaultResp resp = (DefaultResp) response;
							switch (resp.rc) {
							case 0:
								// Success goes straight on to confirming delivery for the same id,
								// with the progress dialog still showing.
								applyGoods(id);
								break;
							default:
								((BaseActivity) getActivity())
										.cancleProgressDialog();
								IApp.get().MODE = 177;
								((BaseActivity) getActivity())
										.showToast(resp.error);
								break;
							}
							break;
						case 1024:
							((BaseActivity) getActivity())
									.cancleProgressDialog();
							((BaseActivity) getActivity())
									.showToast(R.string.link_net);
							break;
						default:
							IApp.get().log.w(status);
							((BaseActivity) getActivity())
									.cancleProgressDialog();
							((BaseActivity) getActivity())
									.handlerException(status);
							break;
						}
					}
				}, (BaseActivity) getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	private void applyGoods(String id) {
		// Sends the confirm-delivery request. Its callback closes the progress dialog in every
		// branch, as long as the activity is still present.
		Task task = new Task(
				// 确认递送
				new Driver_confirm_deliveryReq(id),
				new DefaultResp(), new OnTaskListener() {
					@Override
					public void onResponse(Response response, int status) {
						if (getActivity() != null) {
							((BaseActivity) getActivity())
									.cancleProgressDialog();

							switch (status) {
							case 200:
								DefaultResp resp = (DefaultResp) response;
								switch (resp.rc) {
								case 0:
									((BaseActivity) getActivity())
											.showToast("成功");
									// reData resets paging to offset 0 and opens a new progress
									// dialog, so the list shows the waybill's new state.
									WayBillDevilyItemFragment.this.reData();
									break;
								default:
									((BaseActivity) getActivity())
											.showToast(resp.error);
									break;
								}
								break;
							case 1024:
								((BaseActivity) getActivity())
										.showToast(R.string.link_net);
								break;
							default:
								IApp.get().log.w(status);
								((BaseActivity) getActivity())
										.handlerException(status);
								break;
							}
						}
					}
				}, (BaseActivity) getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled picker, leave imageUrl and the preview
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == BaseActivity.REQUEST_FROM_CAMERA) {// 拍照
				imageUrl = FileUtils.getCameraTempPath(0);
				// Compresses the photo in place, using the same path as source and destination.
				ImageUtil.compressFile(imageUrl, imageUrl);
				if (imgDialog != null) {
					String uri = "file:///" + imageUrl;
					imgDialog.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(uri, imgDialog,
							ImageLoaderOptions.getLocalOptions());
				}
			} else if (requestCode == BaseActivity.REQUEST_FROM_ALBUM) {// 从相册中选择
				// An album image is compressed into the same slot 0 file as camera photos, so both
				// sources upload from one path.
				imageUrl = FileUtils.getCameraTempPath(0);
				// Resolves the content URI returned by the picker into a file path to read from.
				String fromuri = FileUtils.getRealFilePath(getActivity(),
						data.getData());
				ImageUtil.compressFile(fromuri, imageUrl);
				if (imgDialog != null) {
					String uri = "file:///" + imageUrl;
					imgDialog.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(uri, imgDialog,
							ImageLoaderOptions.getLocalOptions());
				}
			}
		}

	}

	/**
	 * Renders one row per WayBill. It holds the list reference given to its constructor, and
	 * setmList swaps that reference and redraws.
	 */
	public class ItemAdapter extends BaseAdapter {
		LayoutInflater inflater;
		List<WayBill> mList;
		Context context;

		public ItemAdapter(Context context, List<WayBill> mList) {
			this.context = context;
			this.mList = mList;

			inflater = LayoutInflater.from(context);
		}

		public void setmList(List<WayBill> mList) {
			this.mList = mList;
			notifyDataSetChanged();
		}

		public List<WayBill> getmList() {
			return mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the position as the item id, since rows have no stable numeric id here.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// New rows are inflated once and their views cached in a ViewHolder. Recycled rows
			// reuse the holder from the tag.
			if (convertView == null) {
				convertView = inflater
						.inflate(R.layout.fragment_waybillitem_delivy, null);
				holder = new ViewHolder();
				holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
				holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);// 发货方
				holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);// 货物

				holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);// 货重，车型
				holder.tv5 = (TextView) convertView.findViewById(R.id.tv5);// 提货地址
				holder.tv6 = (TextView) convertView.findViewById(R.id.tv6);// 收货地址

				holder.btnMessage = (ImageButton) convertView
						.findViewById(R.id.image_message);// 综合交流
				holder.btnTell = (ImageButton) convertView
						.findViewById(R.id.image_cell_driver);// 电话

				holder.layoutDetails = (LinearLayout) convertView
						.findViewById(R.id.layout_details);// 运单详情

				holder.shenqingjiaohuo = (TextView) convertView
						.findViewById(R.id.tv);// 申请交货
				holder.billType = (TextView) convertView
						.findViewById(R.id.bill_type);
				holder.gradTime = (TextView) convertView
						.findViewById(R.id.text_validity_time);
				holder.driverCarNo = (TextView) convertView
						.findViewById(R.id.tv_driver_carno);
				holder.driverName = (TextView) convertView
						.findViewById(R.id.tv_driver_name);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			WayBill wb = mList.get(position);

			// noallowpay "0" sets the yishenqing label and hides the apply button. "1" hides the
			// button without setting the label. Any other value, null included, sets the yituihui
			// label and shows the button.
			if ("0".equals(mList.get(position).getNoallowpay())) {// 已申请
				holder.billType.setText(context.getString(R.string.yishenqing));
				holder.shenqingjiaohuo.setVisibility(View.GONE);
			} else if ("1".equals(mList.get(position).getNoallowpay())) {
				holder.shenqingjiaohuo.setVisibility(View.GONE);
			} else {// 已退回，可重新申请交货
				holder.billType.setText(context.getString(R.string.yituihui));
				holder.shenqingjiaohuo.setVisibility(View.VISIBLE);
			}

			// Concatenating with "" turns non-String values, and null, into display text.
			holder.tv1.setText(wb.getCartage_num() + "");
			holder.tv2.setText(wb.getShipperName() + "");// 发货方
			holder.tv3.setText(wb.getGoodsType());// 货物

			holder.tv4.setText(wb.getGoodsWeight() + " " + wb.getCarType());// 货重，车型
			holder.tv5.setText(wb.getStartDetailAddress() + "");// 提货地址
			holder.tv6.setText(wb.getEndDetailAddress() + "");// 收货地址

			holder.gradTime.setText(wb.getGrabDate());
			holder.driverCarNo.setText(wb.getDriverPlate());// 车牌
			holder.driverName.setText(wb.getDriverName() + "("
					+ wb.getDriverTel() + ")");

			// New listeners are bound with the current position on every getView call, so a
			// recycled view acts on the row it now shows.
			holder.btnTell.setOnClickListener(new IClickListener(position));
			holder.btnMessage.setOnClickListener(new IClickListener(position));
			holder.layoutDetails.setOnClickListener(new IClickListener(
					position));

			holder.shenqingjiaohuo.setOnClickListener(new IClickListener(
					position));
			return convertView;
		}

		public class ViewHolder {
			public TextView billType;
			public TextView gradTime;
			public ImageButton btnMessage;
			public ImageButton btnTell;
			public TextView tv1;
			public TextView tv2;
			public TextView tv3;
			public TextView tv4;
			public TextView tv5;
			public TextView tv6;
			public LinearLayout layoutDetails;
			public TextView shenqingjiaohuo;
			TextView driverCarNo;
			TextView driverName;

		}

	}

	/** 条目中各按钮的点击事件 **/
	class IClickListener implements View.OnClickListener {

		/**
		 * Index into mList for the row whose views this listener was bound to. onClick branches on
		 * the clicked view's id.
		 */
		int position;

		public IClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.image_message:// 留言
				// Chat opens only when the shipper phone is non-empty and Const.isIMLogin is set.
				// The phone doubles as the chat target id.
				if (mList.get(position).getShipperTel().length() > 0
						&& Const.isIMLogin) {
					Intent intentMessage = new Intent();
					intentMessage.putExtra("targetID", mList.get(position)
							.getShipperTel());
					intentMessage.putExtra("isGroup", false);
					intentMessage.setClass((BaseActivity) getActivity(),
							ChatActivity.class);
					((BaseActivity) getActivity()).startActivity(intentMessage);
				} else {
					((BaseActivity) getActivity()).showToast("联系方式不能为空或聊天系统异常！");
				}
				break;
			case R.id.image_cell_driver:// 拨打电话

				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + mList.get(position)
						.getShipperTel());
				intent.setData(data);
				startActivity(intent);
				break;

			case R.id.tv:
				// The apply button opens the upload dialog for this waybill, with its goods sum
				// type as the genre.
				getPhoto(mList.get(position).getId(), mList.get(position)
						.getGoodsSumType());
				break;

			case R.id.layout_details:// 运单详情
				Intent intentDetails = new Intent((BaseActivity) getActivity(),
						WayBillDevilyDetailsActivity.class);
				// The whole WayBill goes into the intent as an extra, so WayBill has to be
				// Serializable or Parcelable.
				intentDetails.putExtra("wayBillDevily", mList.get(position));
				((BaseActivity) getActivity()).startActivity(intentDetails);
				break;
			default:
				break;
			}
		}
	}

}
