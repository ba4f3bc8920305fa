package com.jalreto.driver.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.GoPaidActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.AddGoodsSelectReq;
import com.jalreto.driver.client.http.protocol.resp.AddGoodsSelectResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 补剩余货物：输入补货量，查询应付金额，然后去支付
 */
public class AddGoodsDialog implements BaseDialog {
	private Context context;
	private String goodsId;
	private OnDialogListener listener;
	private DialogPlus plus;
	private EditText editWeight;

	public AddGoodsDialog(Context context, String goodsId, OnDialogListener listener) {
		this.context = context;
		this.goodsId = goodsId;
		this.listener = listener;
	}

	@Override
	public void onCreateAndShowDialog() {
		View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_header, null);
		TextView titleView = (TextView) headerView.findViewById(R.id.fristTitle);
		titleView.setText(R.string.input_add_goods);
		View contextView = LayoutInflater.from(context).inflate(R.layout.dialog_edit1, null);
		editWeight = (EditText) contextView.findViewById(R.id.edit_dialog);
		View footerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_footer_btn, null);

		plus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(contextView))
				.setGravity(Gravity.CENTER).setHeader(headerView)
				.setFooter(footerView).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						case R.id.btn_dialog_ok:
							String weight = editWeight.getText().toString().trim();
							if (weight.length() <= 0) {
								((BaseActivity) context).showToast(R.string.input_add_goods);
								break;
							}
							if (plus != null && plus.isShowing()) {
								plus.dismiss();
							}
							((BaseActivity) context).buildProgressDialog(R.string.pro_add_goods);
							Task task = new Task(new AddGoodsSelectReq(goodsId, weight),
									new AddGoodsSelectResp(), addGoodsListener, (BaseActivity) context);
							TaskThreadGroup.getInstance().execute(task);
							break;
						case R.id.btn_dialog_cancel:
							if (plus != null && plus.isShowing()) {
								plus.dismiss();
							}
							break;
						}
					}
				}).setCancelable(true).create();
		plus.show();
	}

	OnTaskListener addGoodsListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {
			((BaseActivity) context).cancleProgressDialog();
			switch (status) {
			case 200:
				AddGoodsSelectResp resp = (AddGoodsSelectResp) response;
				switch (resp.rc) {
				case 0:
					Intent intent = new Intent(context, GoPaidActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("paidDetails", resp.goPaidDetails);
					intent.putExtra("bundle", bundle);
					context.startActivity(intent);
					if (listener != null) {
						listener.onDiaLogListener(goodsId, true);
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
				IApp.get().log.w(status);
				((BaseActivity) context).handlerException(status);
				break;
			}
		}
	};
}
