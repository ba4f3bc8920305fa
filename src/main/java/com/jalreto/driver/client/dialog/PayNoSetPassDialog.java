/*
 * Shows a centered dialog with a hint title and the no_pay_pass_hint message, offering to open
 * ChangePayPasswordActivity. OK starts that activity and then dismisses; cancel only dismisses.
 * setCancelable(true) lets the dialog also close without either button.
 */
package com.jalreto.driver.client.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.ChangePayPasswordActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class PayNoSetPassDialog implements BaseDialog{
	private Context context;
	/**
	 * Kept as a field so the click listener can dismiss the dialog it belongs to.
	 */
	private DialogPlus plus;
	
	public PayNoSetPassDialog(Context context){
		this.context = context;
	}

	@Override
	public void onCreateAndShowDialog() {
		View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_header, null);
		TextView titleview = (TextView)headerView.findViewById(R.id.fristTitle);
		titleview.setText(context.getString(R.string.hint));
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_goods_continue, null);
		View footerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_footer_btn, null);
		// Reuses the dialog_goods_continue layout, replacing its goods_shortage text with the
		// payment hint.
		TextView canclefeed = (TextView) convertView.findViewById(R.id.goods_shortage);
		canclefeed.setText(R.string.no_pay_pass_hint);
		plus = DialogPlus
				.newDialog(context)
				.setContentHolder(new ViewHolder(convertView))
				.setGravity(Gravity.CENTER).setHeader(headerView).setFooter(footerView)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						case R.id.btn_dialog_ok:
							// The activity is started before the dialog is dismissed, and the
							// dismiss still runs afterwards.
							Intent paid = new Intent(context, ChangePayPasswordActivity.class);
							context.startActivity(paid);
							if (plus != null && plus.isShowing()) {
								plus.dismiss();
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
				})
				.setCancelable(true).create();
		plus.show();
	
	}

}
