package com.jalreto.driver.client.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalreto.driver.client.R;

/**
 * 提示对话框
 */
public class DialogCreator {
	/** 标题、内容和一个确定按钮, 不能取消 */
	public static Dialog createBaseCustomDialog(Context context, String title, String msg,
			View.OnClickListener onClickListener) {
		Dialog dialog = new Dialog(context, R.style.default_dialog_style);
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_base_with_button, null);
		((TextView) v.findViewById(R.id.dialog_base_title_tv)).setText(title);
		((TextView) v.findViewById(R.id.dialog_base_text_tv)).setText(msg);
		v.findViewById(R.id.dialog_base_confirm_btn).setOnClickListener(onClickListener);
		dialog.setContentView(v);
		dialog.setCancelable(false);
		return dialog;
	}
}
