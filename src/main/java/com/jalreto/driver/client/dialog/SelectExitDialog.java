/*
 * Shows a centered dialog listing the deposit, the deduction and the resulting refund, and on
 * confirm sends an exit request for the waybill through TaskThreadGroup. The request carries
 * wayId, earnestMoney, deductionMoney, type and amount; the computed refund is only displayed. The
 * reply comes back to exitWayListener, which closes the progress dialog, shows the outcome and on
 * success calls the supplied OnDialogListener. The context must be a BaseActivity, because both
 * the click handler and the listener cast it.
 */
package com.jalreto.driver.client.dialog;

import java.math.BigDecimal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ExitWayReq;
import com.jalreto.driver.client.http.protocol.resp.ExitWayResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 申请退押对话框
 * 
 * 
 */
public class SelectExitDialog implements BaseDialog {

	private Context context;

	private DialogPlus plus;
	private String wayId;
	private String earnestMoney;
	private TextView textEarnest;
	private TextView textDeduction;
	private TextView textReturn;
	private String deductionMoney;
	private String type;
	private String returnMoney;
	private OnDialogListener listener;
	private String amount;

	public SelectExitDialog(String wayId, Context context, String earnestMoney,
			String deductionMoney, String type, OnDialogListener listener, String amount) {
		this.wayId = wayId;
		this.context = context;
		this.earnestMoney = earnestMoney;
		this.deductionMoney = deductionMoney;
		this.type = type;
		this.listener = listener;
		this.amount = amount;
	}

	@Override
	public void onCreateAndShowDialog() {
		View headerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
		titleview.setText(context.getString(R.string.apply_back));

		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_select_exit, null);
		textEarnest = (TextView) convertView.findViewById(R.id.earnest_money);
		textDeduction = (TextView) convertView.findViewById(R.id.deduction);
		textReturn = (TextView) convertView.findViewById(R.id.return_money);

		// Both strings must be non-null and, when non-empty, numeric, or this throws. If either is
		// empty, the refund shows as 0. Example: earnestMoney 100 and deductionMoney 30.5 give
		// BigDecimal 100.0 minus 30.5, printed as 69.5.
		if (earnestMoney.length() > 0
				&& deductionMoney.length() > 0) {
			returnMoney = BigDecimal.valueOf(Double.parseDouble(earnestMoney))
					.subtract(BigDecimal.valueOf(Double.parseDouble(deductionMoney))).toPlainString();
		} else {
			returnMoney = "0";
		}

		textEarnest.setText(earnestMoney + "元");
		textDeduction.setText(deductionMoney + "元");
		textReturn.setText(returnMoney + "元");

		View footerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_footer_btn, null);

		plus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(convertView))
				.setGravity(Gravity.CENTER).setHeader(headerView)
				.setFooter(footerView).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						case R.id.btn_dialog_ok:
							// The dialog is dismissed before the progress dialog appears, so the
							// two do not overlap on screen.
							if (plus != null && plus.isShowing()) {
								plus.dismiss();
							}
							((BaseActivity) context).buildProgressDialog(R.string.pro);
							Task task = new Task(new ExitWayReq(wayId, earnestMoney,
									deductionMoney, type, amount), new ExitWayResp(), exitWayListener,
									((BaseActivity) context));
							// The task is handed to TaskThreadGroup to run, and its result arrives
							// through exitWayListener rather than returning here.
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

	/**
	 * 司机申请退回货物结果
	 */
	OnTaskListener exitWayListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {
			((BaseActivity) context).cancleProgressDialog();
			switch (status) {
			case 200:
				ExitWayResp resp = (ExitWayResp) response;
				switch (resp.rc) {
				// rc 0 is the only success path and the only one that notifies listener, passing
				// an empty string and false.
				case 0:
					((BaseActivity) context).showToast(R.string.exit_way_sucess);
					listener.onDiaLogListener("", false);
					break;
				default:
					IApp.get().MODE = 177;
					((BaseActivity) context).showToast(resp.error);
					break;
				}
				break;
			// Status 1024 shows the link_net message without touching MODE, unlike the other
			// failure branches.
			case 1024:
				((BaseActivity) context).showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(status);
				IApp.get().MODE = 177;
				((BaseActivity) context).handlerException(status);
				break;
			}
		}
	};

}
