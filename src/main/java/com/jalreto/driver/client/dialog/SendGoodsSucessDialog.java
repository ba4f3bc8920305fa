package com.jalreto.driver.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 货源发布成功：立即去支付，或以后再付；发货页面关闭
 */
public class SendGoodsSucessDialog implements BaseDialog {
	private Context context;
	private String goodsId;
	private DialogPlus plus;

	public SendGoodsSucessDialog(Context context, String goodsId) {
		this.context = context;
		this.goodsId = goodsId;
	}

	@Override
	public void onCreateAndShowDialog() {
		View contextView = LayoutInflater.from(context).inflate(R.layout.dialog_context, null);
		TextView textContext = (TextView) contextView.findViewById(R.id.dialog_context);
		textContext.setText(R.string.is_now_go_paid);
		View footerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_footer_btn, null);

		plus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(contextView))
				.setGravity(Gravity.CENTER)
				.setFooter(footerView).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						case R.id.btn_dialog_ok:
							plus.dismiss();
							((BaseActivity) context).buildProgressDialog(R.string.pro_paid_select);
							Task task = new Task(new GoPaidSelectReq(goodsId), new GoPaidSelectResp(),
									goPaidListener, (BaseActivity) context);
							TaskThreadGroup.getInstance().execute(task);
							break;
						case R.id.btn_dialog_cancel:
							plus.dismiss();
							((BaseActivity) context).finish();
							break;
						}
					}
				}).setCancelable(false).create();
		plus.show();
	}

	OnTaskListener goPaidListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {
			((BaseActivity) context).cancleProgressDialog();
			switch (status) {
			case 200:
				GoPaidSelectResp resp = (GoPaidSelectResp) response;
				switch (resp.rc) {
				case 0:
					Intent intent = new Intent(context, GoPaidActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("paidDetails", resp.goPaidDetails);
					intent.putExtra("bundle", bundle);
					context.startActivity(intent);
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
			((BaseActivity) context).finish();
		}
	};
}
