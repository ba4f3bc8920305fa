/*
 * Loads and shows one goods record whose id comes from the activity intent, and offers pay,
 * add-goods and delete actions. The fetch runs in onResume, so it runs on first display and again
 * each time the page returns to the front. getGoodsDetaillsListener stores the result in
 * goodsDetails and calls setData, which fills the views and toggles controls by paid state, goods
 * state, flag and goodsSumType. Paying sends GoPaidSelectReq and, on success, starts
 * GoPaidActivity with the returned details under "bundle"/"paidDetails". Deleting goes through a
 * confirmation dialog, sends DeleteMianfeiReq, and closes the activity on success. Each listener
 * drops results once the fragment is detached.
 */
package com.jalreto.driver.client.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.GoPaidActivity;
import com.jalreto.driver.client.activity.SendGoodsActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.AddGoodsDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DeleteMianfeiReq;
import com.jalreto.driver.client.http.protocol.req.GetGoodsDetailReq;
import com.jalreto.driver.client.http.protocol.req.GoPaidSelectReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetGoodsDetailResp;
import com.jalreto.driver.client.http.protocol.resp.GoPaidSelectResp;
import com.jalreto.driver.client.object.GoodsDetails;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class GoodsDetailsFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * These rows are hidden as a group by mianfeiViewHide when the record's flag is "1".
	 */
	private LinearLayout layout_loading_cast, layout_unload_cast, layout_freight_cast, layout_loss, layout_ross_rate,
			total_layout, load_man_layout, unload_man_layout;
	private TextView textGoodsType;
	private TextView textWeight;
	private TextView textCarType;
	private TextView textCarLength;
	private TextView textStartAddress;
	private TextView textEndAddress;
	private TextView textEntruckCost;
	private TextView textUnloadCost;
	private TextView textEntruckTime;
	private TextView textUnloadTime;
	private TextView textLossRate;
	private TextView textFreightCost;
	private TextView textReceiptTel;
	private TextView textLossGoodsCost;
	private TextView textRemarks;
	private TextView textTotal;
	private ImageView imageRemarks;
	private ImageView imageUnpaid;
	private ImageView imagePaid;
	private ImageButton imgBtnGoPaid;
	private Button titleBackBtn;
	private ImageButton imgBtnAddGoods;
	private TextView textRealAmount;
	private TextView loadGoodsMan;
	private TextView recevGoodsMan;
	private TextView textTime;
	private TextView textFreightTitle;
	private TextView textLossTitle;
	private TextView tvAddGoods;
	private Button btnDeleteMianfei;
	/**
	 * Null until the first successful detail response; goPaid and setData dereference it.
	 */
	private GoodsDetails goodsDetails;

	/**
	 * Goods id taken from the intent extra "id". It is sent in the detail request and passed on to
	 * the add-goods screens and the delete dialog.
	 */
	private String id;
	/**
	 * Read from the "isDelete" intent extra, false when absent. It is consulted only in
	 * mianfeiViewHide, to show the delete button.
	 */
	private boolean isDelete = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootview = inflater.inflate(R.layout.fragment_goods_details, container, false);

		Intent intent = getActivity().getIntent();
		id = intent.getStringExtra("id");
		isDelete = intent.getBooleanExtra("isDelete", false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		layout_loading_cast = (LinearLayout) view.findViewById(R.id.layout_loading_cast);
		layout_unload_cast = (LinearLayout) view.findViewById(R.id.layout_unload_cast);
		layout_ross_rate = (LinearLayout) view.findViewById(R.id.layout_ross_rate);
		layout_freight_cast = (LinearLayout) view.findViewById(R.id.layout_freight_cast);
		layout_loss = (LinearLayout) view.findViewById(R.id.layout_loss);
		total_layout = (LinearLayout) view.findViewById(R.id.total_layout);
		load_man_layout = (LinearLayout) view.findViewById(R.id.layout_load_man);
		unload_man_layout = (LinearLayout) view.findViewById(R.id.layout_unload_man);
		tvAddGoods = (TextView) view.findViewById(R.id.tv_add_goods);
		textGoodsType = (TextView) view.findViewById(R.id.text_goods_type);
		textWeight = (TextView) view.findViewById(R.id.text_weight);
		textCarType = (TextView) view.findViewById(R.id.text_car_type);
		textCarLength = (TextView) view.findViewById(R.id.text_car_length);
		textStartAddress = (TextView) view.findViewById(R.id.text_details_start_address);
		textEndAddress = (TextView) view.findViewById(R.id.text_details_end_address);
		textEntruckCost = (TextView) view.findViewById(R.id.text_loading_cost_price);
		textUnloadCost = (TextView) view.findViewById(R.id.text_unload_cost_price);
		textEntruckTime = (TextView) view.findViewById(R.id.text_entruck_time);
		textUnloadTime = (TextView) view.findViewById(R.id.text_unload_time);
		textLossRate = (TextView) view.findViewById(R.id.text_loss_rate);
		textFreightCost = (TextView) view.findViewById(R.id.text_freight_cost);
		textReceiptTel = (TextView) view.findViewById(R.id.text_goods_receipt_tel);
		textLossGoodsCost = (TextView) view.findViewById(R.id.text_loss_goods_cost);
		textRemarks = (TextView) view.findViewById(R.id.text_remarks);
		textTotal = (TextView) view.findViewById(R.id.text_total);
		imageRemarks = (ImageView) view.findViewById(R.id.image_remarks);
		imageUnpaid = (ImageView) view.findViewById(R.id.image_paid_off);
		imagePaid = (ImageView) view.findViewById(R.id.image_paid_on);
		imgBtnGoPaid = (ImageButton) view.findViewById(R.id.image_go_paid);
		titleBackBtn = (Button) view.findViewById(R.id.title_back_btn);
		imgBtnAddGoods = (ImageButton) view.findViewById(R.id.image_add_goods);
		textRealAmount = (TextView) view.findViewById(R.id.text_real_amount);
		loadGoodsMan = (TextView) view.findViewById(R.id.text_load_goods_man);
		recevGoodsMan = (TextView) view.findViewById(R.id.text_recev_goods_man);
		textTime = (TextView) view.findViewById(R.id.text_validity_time);
		textFreightTitle = (TextView) view.findViewById(R.id.text_freight_title);
		textLossTitle = (TextView) view.findViewById(R.id.text_loss_title);
		btnDeleteMianfei = (Button) view.findViewById(R.id.btn_delete_mianfei);

	}

	/**
	 * Only wires click handlers. View contents are filled later by setData once the detail
	 * response arrives.
	 */
	@Override
	public void initData() {

		// 返回被点击后关闭Activity
		titleBackBtn.setOnClickListener(this);
		imgBtnGoPaid.setOnClickListener(this);
		imgBtnAddGoods.setOnClickListener(this);
		tvAddGoods.setOnClickListener(this);
		btnDeleteMianfei.setOnClickListener(this);
	}

	/**
	 * Opens a progress dialog that the listener closes. The listener closes it on every status,
	 * including when the fragment is still attached but the request failed.
	 */
	private void getGoodsDetailes() {
		((BaseActivity) getActivity()).buildProgressDialog(R.string.get_goods_details);
		Task task = new Task(new GetGoodsDetailReq(this.id), new GetGoodsDetailResp(), getGoodsDetaillsListener,
				(BaseActivity) getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			getActivity().finish();
			break;
		case R.id.tv_add_goods:
			// Starts SendGoodsActivity with this goods id under the extra "addGoodsId".
			Intent intent = new Intent(getActivity(), SendGoodsActivity.class);
			intent.putExtra("addGoodsId", id);
			getActivity().startActivity(intent);
			break;
		case R.id.image_go_paid:
			// 去支付
			goPaid();
			break;
		case R.id.image_add_goods:
			// 去补缺货弹出框
			AddGoodsDialog dialog = new AddGoodsDialog(getActivity(), id, null);
			dialog.onCreateAndShowDialog();
			break;
		case R.id.btn_delete_mianfei:
			onCreateAndShowDialog(id, getActivity());
			break;

		default:
			break;
		}
	}

	/**
	 * Refetching here means edits made in screens started from this page, such as payment or
	 * adding goods, show up when the user comes back.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getGoodsDetailes();
	}

	OnTaskListener getGoodsDetaillsListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			// Skips the result if the fragment was detached while the request ran.
			if (getActivity() == null)
				return;
			((BaseActivity) getActivity()).cancleProgressDialog();
			switch (status) {
			case 200:
				GetGoodsDetailResp resp = (GetGoodsDetailResp) response;
				switch (resp.rc) {
				case 0:
					// The record is stored before setData runs because setData reads every value
					// from the field. The method returns so nothing else runs after success.
					goodsDetails = resp.goodsDetails;
					setData();
					return;

				default:
					((BaseActivity) getActivity()).showToast(resp.error);
					break;
				}
				break;
			// Status 1024 shows the link_net message and returns without logging or calling
			// handlerException.
			case 1024:
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				return;
			default:
				IApp.get().log.w(status);
				((BaseActivity) getActivity()).handlerException(status);
				break;

			}
		}
	};

	/**
	 * 设置数据
	 */
	void setData() {
		// Money values use the money_context format string. Numeric fields are turned into strings
		// with Float.toString or Double.toString first.
		String sMoneyFormat = getActivity().getResources().getString(R.string.money_context);
		textGoodsType.setText(goodsDetails.getGoodsType());
		textWeight.setText(goodsDetails.getWeight());
		textCarType.setText(goodsDetails.getCarType());
		textCarLength.setText(goodsDetails.getCarLength());
		// 地址后拼接详细地址
		textStartAddress
				.setText(new StringBuilder().append(goodsDetails.getStartAddress()).append(goodsDetails.getStartDetailAddress()).toString());
		textEndAddress
				.setText(new StringBuilder().append(goodsDetails.getEndAddress()).append(goodsDetails.getEndDetailAddress()).toString());
		textEntruckCost.setText(goodsDetails.getEntruckCost());
		textUnloadCost.setText(goodsDetails.getUnloadCost());
		textEntruckTime.setText(goodsDetails.getEntruckTime());
		textUnloadTime.setText(goodsDetails.getUnloadTime());
		// The loss rate gets a percent sign, so a value of 3 displays as "3%".
		textLossRate.setText(new StringBuilder().append(goodsDetails.getLossRate()).append("%").toString());
		// Float.toString keeps one decimal for whole numbers, so a freight unit of 120 is
		// formatted as "120.0" and 120.5 as "120.5".
		String sFreightCost = String.format(sMoneyFormat, Float.toString(goodsDetails.getFreightUnit()));
		textFreightCost.setText(sFreightCost);
		textReceiptTel.setText(goodsDetails.getRecevTel());
		String sLossGoodsCost = String.format(sMoneyFormat, Float.toString(goodsDetails.getCompensateUnit()));
		textLossGoodsCost.setText(sLossGoodsCost);
		textRemarks.setText(goodsDetails.getRemarks());
		String sTotal = String.format(sMoneyFormat, Double.toString(goodsDetails.getTotal()));
		textTotal.setText(sTotal);
		textRealAmount.setText(goodsDetails.getRealAmount());
		// Shown as name(tel), for example a name "Li" and tel "123" gives "Li(123)". The receiver
		// line below uses the same pattern.
		loadGoodsMan.setText(new StringBuilder().append(goodsDetails.getLoadUserName()).append("(").append(goodsDetails.getLoadUserTel()).append(")")
				.toString());
		recevGoodsMan.setText(new StringBuilder().append(goodsDetails.getRecevUserName()).append("(").append(goodsDetails.getRecevUserTel())
				.append(")").toString());
		textTime.setText(goodsDetails.getDeliveryTime());
		// The image loads asynchronously into imageRemarks using the shared local loader options.
		ImageLoader.getInstance().displayImage(goodsDetails.getImageUrl(), imageRemarks, ImageLoaderOptions.getLocalOptions());

		// Paid records show the paid mark and the add-goods controls and hide the pay button.
		// Unpaid records show the reverse.
		if (goodsDetails.getIsPaid()) {// 如果已经支付过
			imagePaid.setVisibility(View.VISIBLE);
			imageUnpaid.setVisibility(View.GONE);
			imgBtnGoPaid.setVisibility(View.GONE);
			imgBtnAddGoods.setVisibility(View.VISIBLE);
			tvAddGoods.setVisibility(View.VISIBLE);
		} else {
			imagePaid.setVisibility(View.GONE);
			imageUnpaid.setVisibility(View.VISIBLE);
			imgBtnGoPaid.setVisibility(View.VISIBLE);
			imgBtnAddGoods.setVisibility(View.GONE);
			tvAddGoods.setVisibility(View.GONE);
		}

		// 货物状态为"0"时不显示补货
		if ("0".equals(goodsDetails.getGoodsState())) {
			imgBtnAddGoods.setVisibility(View.GONE);
		}

		// 如果是免费订单隐藏指定区域
		if ("1".equals(goodsDetails.getFlag())) {
			mianfeiViewHide();
		}

		// goodsSumType 1 selects the "_car" wording for the freight and loss titles; every other
		// value uses the default titles.
		if (goodsDetails.getGoodsSumType() == 1) {// 如果goodsSumType为用车方式

			textFreightTitle.setText(getResources().getString(R.string.freight_cost_car));
			textLossTitle.setText(getResources().getString(R.string.loss_goods_cost_car));

		} else {
			textFreightTitle.setText(getResources().getString(R.string.freight_cost));
			textLossTitle.setText(getResources().getString(R.string.loss_goods_cost));
		}
	}

	/**
	 * 如果是免费订单隐藏指定区域
	 */
	void mianfeiViewHide() {
		// Hides the paid and unpaid marks, the pay and add-goods controls, and the cost, loss,
		// contact and total rows.
		imagePaid.setVisibility(View.GONE);
		imageUnpaid.setVisibility(View.GONE);
		imgBtnGoPaid.setVisibility(View.GONE);
		imgBtnAddGoods.setVisibility(View.GONE);
		tvAddGoods.setVisibility(View.GONE);
		layout_loading_cast.setVisibility(View.GONE);
		layout_unload_cast.setVisibility(View.GONE);
		load_man_layout.setVisibility(View.GONE);
		unload_man_layout.setVisibility(View.GONE);
		layout_ross_rate.setVisibility(View.GONE);
		layout_freight_cast.setVisibility(View.GONE);
		layout_loss.setVisibility(View.GONE);
		total_layout.setVisibility(View.GONE);
		// The delete button is only made visible here, and only when the intent carried isDelete
		// true.
		if (isDelete) {
			btnDeleteMianfei.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 去支付
	 */
	private void goPaid() {
		((BaseActivity) getActivity()).buildProgressDialog(R.string.pro_paid_select);
		// Uses the id from the loaded record rather than the intent id, so it requires a completed
		// detail fetch.
		Task task = new Task(new GoPaidSelectReq(goodsDetails.getId()), new GoPaidSelectResp(), getMainStatusListener,
				(BaseActivity) getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * 返回主要数据，并跳转到支付页面处理
	 */
	OnTaskListener getMainStatusListener = new OnTaskListener() {
		// On rc 0 the returned details are forwarded to GoPaidActivity, where GoPaidFragment reads
		// them back under the same keys.
		@Override
		public void onResponse(Response response, int status) {
			if (getActivity() == null)
				return;
			((BaseActivity) getActivity()).cancleProgressDialog();
			switch (status) {
			case 200:
				GoPaidSelectResp resp = (GoPaidSelectResp) response;
				switch (resp.rc) {
				case 0:
					Intent intent = new Intent(getActivity(), GoPaidActivity.class);
					Bundle bundle = new Bundle();
					// The keys "paidDetails" and "bundle" must stay in step with the lookups in
					// GoPaidFragment.onCreateView.
					bundle.putSerializable("paidDetails", resp.goPaidDetails);
					intent.putExtra("bundle", bundle);
					getActivity().startActivity(intent);
					break;

				default:
					((BaseActivity) getActivity()).showToast(resp.error);
					break;
				}
				break;
			case 1024:
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				return;
			default:
				IApp.get().log.w(status);
				((BaseActivity) getActivity()).handlerException(status);
				break;

			}
		}
	};

	/**
	 * 删除免费货物的返回处理，成功后关闭页面
	 */
	OnTaskListener deleteMianfeiGoodsListener = new OnTaskListener() {
		// Handles the delete request started from the confirmation dialog's OK button.
		@Override
		public void onResponse(Response response, int status) {
			if (getActivity() == null)
				return;
			((BaseActivity) getActivity()).cancleProgressDialog();
			switch (status) {
			case 200:
				DefaultResp resp = (DefaultResp) response;
				switch (resp.rc) {
				// On success it shows delete_sucess and finishes the activity, then returns so the
				// outer break is never reached.
				case 0:
					((BaseActivity) getActivity()).showToast(R.string.delete_sucess);
					((BaseActivity) getActivity()).finish();
					return;
				default:
					((BaseActivity) getActivity()).showToast(resp.error);
					break;
				}
				break;
			case 1024:
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				return;
			default:
				IApp.get().log.w(status);
				((BaseActivity) getActivity()).handlerException(status);
				break;

			}
		}

	};
	/**
	 * 自定义Diaog提醒对话框
	 * 
	 * @param context
	 */
	void onCreateAndShowDialog(final String goodsId, final Context context) {
		// 自定义Diaog提醒对话框;

		View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_header, null);
		// Builds the confirmation dialog from three inflated layouts: a header titled with
		// R.string.hint, a body text set to delete_mianfei_goods, and a footer with the OK and
		// cancel buttons routed by view id below.
		TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
		titleview.setText(context.getString(R.string.hint));// 设置顶部标题
		View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_continue, null);
		View footerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_footer_btn, null);
		TextView textTitleview = (TextView) convertView.findViewById(R.id.goods_shortage);
		textTitleview.setText(R.string.delete_mianfei_goods);// 设置提示内容
		DialogPlus.newDialog(context).setContentHolder(new ViewHolder(convertView)).setGravity(Gravity.CENTER)
				.setHeader(headerView).setFooter(footerView).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(DialogPlus dialog, View view) {

						switch (view.getId()) {
						// The context is cast to BaseActivity for the progress dialog and the
						// Task, so callers must pass the hosting activity, as onClick does with
						// getActivity().
						case R.id.btn_dialog_ok:
							((BaseActivity) context).buildProgressDialog(R.string.pro);
							Task task = new Task(new DeleteMianfeiReq(goodsId), new DefaultResp(),
									deleteMianfeiGoodsListener, (BaseActivity) context);
							TaskThreadGroup.getInstance().execute(task);
							// The dialog closes right after the request is queued. The delete
							// result arrives later through deleteMianfeiGoodsListener.
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss(); // dismiss the dialog 取消Dialog
							}
							break;
						case R.id.btn_dialog_cancel:
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss(); // dismiss the dialog 取消Dialog
							}
							break;

						default:
							break;
						}

					}
				}).setCancelable(true).create().show();

	}
}
