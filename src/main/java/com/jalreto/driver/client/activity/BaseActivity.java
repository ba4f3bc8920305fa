/*
 * Base for the app's activities. onCreate registers the activity with IApp and with
 * JMessageClient's event receiver, then calls the subclass's initView and initData in that order,
 * so views looked up in initView are ready when initData fills them. The shared helpers keep one
 * reused Toast and one reused progress dialog. Logout and user-deleted events arrive through the
 * receiver and show a dialog whose button ends the session and opens LoginActivity. onDestroy
 * undoes both registrations and dismisses that dialog.
 */
package com.jalreto.driver.client.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.UserDeletedEvent;
import cn.jpush.im.android.api.event.UserLogoutEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.utils.DialogCreator;
import com.jalreto.driver.client.utils.ExampleUtil;
import com.jalreto.driver.client.utils.FileHelper;
import com.jalreto.driver.client.utils.SharePreferenceManager;

import java.io.File;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Request codes shared by subclasses; the image group (200–205) and the request group
	 * (105–111) do not overlap, so each code names one request.
	 */
	public static final int IMAGE_HEAD_ICON = 200;
	public static final int IMAGE_PERSONAL_DRIVER_ID = 201;
	public static final int IMAGE_CAR_RUN_ID = 202;
	public static final int IMAGE_CAR_HEAD = 203;
	public static final int IMAGE_CAR_OPERATION_ID = 204;
	public static final int IMAGE_RESET_PAY_PASS = 205;
	public static final int REQUEST_PHONE = 105;
	public static final int REQUEST_QQ = 106;
	public static final int REQUEST_USER_NAME = 107;
	public static final int REQUEST_COMPANY = 108;
	public static final int REQUEST_FROM_CAMERA = 109;
	public static final int REQUEST_FROM_ALBUM = 110;
	public static final int REQUEST_GET_BANKCARD = 111;

	/**
	 * One Toast is reused by showToast, so a new message replaces the text already on screen
	 * instead of queueing another toast.
	 */
	Toast toast;

	TextView mTitle;
	private ProgressDialog progressDialog;
	private Dialog dialog;
	private UserInfo myInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IApp.get().addActivity(this);
		JMessageClient.registerEventReceiver(this);
		initView();
		initData();
	}

	public abstract void initView();

	public abstract void initData();

	/**
	 * -1 means "no message" and shows nothing; any other id is resolved to a string first.
	 */
	public void showToast(int resId) {
		if (resId != -1)
			showToast(getString(resId));
	}

	public void showToast(String text) {
		if (toast == null) {
			toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
	
	/**
	 * 生成对话框
	 * 
	 * @param resid
	 */
	public void buildProgressDialog(int resid) {
		// The dialog is created on first use and reused after that, so repeated calls only update
		// its message. It is non-cancelable, so it stays up until cancleProgressDialog is called.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);

		}
		progressDialog.setMessage(getString(resid));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * 生成对话框
	 * 
	 * @param msg
	 */
	public void buildProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * 取消对话框显示
	 */
	public void cancleProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 处理异常
	 * @param status
	 */
	public void handlerException(int status, boolean notNet) {
		// Only status 1280 (net_error text) and 1282 (decode_error text) produce a toast; every
		// other status is ignored.
		switch (status) {
		case 1280:
			showToast(getString(R.string.net_error));
			break;
		case 1282:
			showToast(getString(R.string.decode_error));
			break;
		default:
			break;
		}
	}
	
	public void handlerException(int status) {
		handlerException(status, false);
	}

	/**
	 * 取消输入法
	 */
	public void hideInputMethod() {
		// The keyboard is hidden only when some view has focus, because the window token comes
		// from that view.
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			im.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		// This flag is set on every resume and cleared on every pause of any subclass.
		ExampleUtil.isForeground = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		ExampleUtil.isForeground = false;
	}


	@Override
	protected void onDestroy() {
		// Unregistering first stops events from reaching a dying activity. Dismissing the dialog
		// keeps its window from outliving the activity.
		JMessageClient.unRegisterEventReceiver(this);
		if (dialog != null){
			dialog.dismiss();
		}
		IApp.get().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 在主线程中执行相应操作 用户在其他的设备中登录
	 * @param event
	 */
	public void onEventMainThread(UserLogoutEvent event){
		// The user info is kept in myInfo because onClickListener needs it to cache the login name
		// and avatar.
		String title = getString(R.string.user_logout_dialog_title);
		String msg = getString(R.string.user_logout_dialog_message);
		dialog = DialogCreator.createBaseCustomDialog(BaseActivity.this, title, msg, onClickListener);
		myInfo = event.getMyInfo();
		dialog.show();
	}

	/**
	 * When myInfo is set, the handler caches the user name and an avatar path, using the avatar
	 * file if it exists and otherwise FileHelper's path for that name. It then logs out of
	 * JMessageClient, exits through IApp, clears Config.SID and opens LoginActivity. With myInfo
	 * null it only dismisses the dialog.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Intent intent = new Intent();
			if (myInfo != null) {
				String path;
				File avatar = myInfo.getAvatarFile();
				if (avatar != null && avatar.exists()) {
					path = avatar.getAbsolutePath();
				} else {
					path = FileHelper.getUserAvatarPath(myInfo.getUserName());
				}
				SharePreferenceManager.setCachedUsername(myInfo.getUserName());
				SharePreferenceManager.setCachedAvatarPath(path);
				JMessageClient.logout();	// 退出极光账号
				IApp.get().exit();
				Config.SID = "";
				intent.setClass(BaseActivity.this, LoginActivity.class);
				startActivity(intent);
			}
		}
	};

	//在主线程中执行相应操作  用户被删除
	public void onEventMainThread(UserDeletedEvent event){
		// Unlike the logout case, nothing is cached and no logout call is made: the button only
		// dismisses the dialog, exits through IApp and opens LoginActivity.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				IApp.get().exit();
				Intent intent = new Intent();
				intent.setClass(BaseActivity.this, LoginActivity.class);
				startActivity(intent);
			}
		};
		String title = getString(R.string.user_logout_dialog_title);
		String msg = getString(R.string.user_delete_hint_message);
		dialog = DialogCreator.createBaseCustomDialog(BaseActivity.this, title, msg, listener);
		dialog.show();
	}

}
