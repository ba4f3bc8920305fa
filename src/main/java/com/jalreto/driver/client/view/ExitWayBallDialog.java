/*
 * Builds and shows a centred DialogPlus from three inflated layouts: a header titled from a string
 * resource, a body, and a footer with buttons. Each call creates a new dialog and stores it in
 * plus, which the click listener then reads.
 */
package com.jalreto.driver.client.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class ExitWayBallDialog implements BaseDialog {
	private DialogPlus plus;
	private Context context;
	private String wayId;

	public ExitWayBallDialog(String wayId, Context context) {
		this.wayId = wayId;
		this.context = context;
	}

	@Override
	public void onCreateAndShowDialog() {
		// dialog header
		View headerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView
				.findViewById(R.id.fristTitle);
		titleview.setText(context.getString(R.string.apply_back));
		// dialog body
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_exit_way_context, null);

		// dialog footer
		View footerView = LayoutInflater.from(context).inflate(
				R.layout.dialog_plus_footer_btn, null);
		// The listener refers to plus, which is assigned only when create returns; clicks can only
		// arrive after show below, so the field is set by then.
		plus = DialogPlus.newDialog(context)
				.setContentHolder(new ViewHolder(convertView))
				.setGravity(Gravity.CENTER).setHeader(headerView)
				.setFooter(footerView)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						// The ok and cancel cases act the same way: they close the dialog only if
						// it is still showing, so a repeated tap does nothing.
						case R.id.btn_dialog_ok:
							// 确认解散
							if ((plus != null) && plus.isShowing()) {
								plus.dismiss();
							}
							break;
						case R.id.btn_dialog_cancel:
							// 不解散
							if ((plus != null) && plus.isShowing()) {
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
}
