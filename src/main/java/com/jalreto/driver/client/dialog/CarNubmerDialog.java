package com.jalreto.driver.client.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

/** 车牌号前缀（省份简称） */
public class CarNubmerDialog implements BaseDialog {
	private static final String[] PROVINCES = { "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁",
			"新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼" };
	private TextView textView;
	private Context context;

	public CarNubmerDialog(TextView textView, Context context) {
		this.textView = textView;
		this.context = context;
	}

	@Override
	public void onCreateAndShowDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(PROVINCES, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				textView.setText(PROVINCES[which]);
			}
		});
		builder.create().show();
	}
}
