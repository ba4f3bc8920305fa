/*
 * Shows a centered confirmation dialog about a goods shortage that states the given amount. On
 * confirm, it either closes the calling screen or opens GoPaidActivity to pay. The context must be
 * a BaseActivity, because the click handler casts it to show toasts, finish and start activities.
 * Call onCreateAndShowDialog once per instance; it builds the views, stores the dialog in plus and
 * shows it.
 */
package com.jalreto.driver.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.user.GoPaidActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 货源候补dialog
 * 
 */
public class GoodsContinueDialog implements BaseDialog {

	private Context context;

	private DialogPlus plus;
	private String amount;
	private String goodsId;
	private String driverId;
	private String isGoPaid;

	public GoodsContinueDialog(String goodsId, String amount, String driverId,
			Context context, String isGoPaid) {
		this.goodsId = goodsId;
		this.context = context;
		this.amount = amount;
		this.driverId = driverId;
		this.isGoPaid = isGoPaid;
	}

	@Override
	public void onCreateAndShowDialog() {
		View headerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
		titleview.setText(context.getString(R.string.goods_shortage));

		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_goods_continue, null);
		View footerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_footer_btn, null);
		TextView textAmount = (TextView) convertView.findViewById(R.id.goods_shortage);
		String book = context.getResources().getString(R.string.goods_shortage_hint);
		// The resource string is used as a format pattern with amount as its single argument, so
		// the pattern's placeholder decides how the amount appears.
		String strAmount = String.format(book, amount);
		textAmount.setText(strAmount);

		plus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(convertView))
				.setGravity(Gravity.CENTER).setHeader(headerView)
				.setFooter(footerView).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						case R.id.btn_dialog_ok:
							// Comparing from the literal side means a null isGoPaid falls to the
							// payment branch instead of throwing. Only the exact text 1 finishes
							// the activity.
							if ("1".equals(isGoPaid)) {
								((BaseActivity) context).showToast("抢单成功");
								((BaseActivity) context).finish();
							} else {
								Intent paid = new Intent(context, GoPaidActivity.class);
								paid.putExtra("goodsId", goodsId);
								paid.putExtra("amount", amount);
								paid.putExtra("driverId", driverId);
								((BaseActivity) context).startActivityForResult(paid, 1100);
							}

							if (plus != null && plus.isShowing()) {
								plus.dismiss();
							}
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
}
