/*
 * Dialog subclass whose three constructors each make it cancelable by back press or outside touch
 * and give its window a BitmapDrawable without a bitmap as background. The first centres the
 * window and applies the dialog_style animation, the second applies the animation and keeps the
 * given cancel listener, and the third uses the given gravity without an animation.
 */
package com.jalreto.driver.client.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.Window;

import com.jalreto.driver.client.R;

public class MyDialog extends Dialog {

	public MyDialog(Context context) {
		super(context);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialog_style);
		window.setBackgroundDrawable(new BitmapDrawable());

	}

	public MyDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// This call runs after super, so a false cancelable argument is overridden to true.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setWindowAnimations(R.style.dialog_style);
		window.setBackgroundDrawable(new BitmapDrawable());

	}

	public MyDialog(Context context, int gravity) {
		super(context);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setGravity(gravity);
		window.setBackgroundDrawable(new BitmapDrawable());

	}
}
