/*
 * Resets a forgotten password in two steps. getCode checks the phone number with FormatUtil and
 * requests a verification code; on success mGetVerifyListener locks the phone field, starts a
 * 60-second countdown on the get-code button and keeps the returned code in mVerifyResp. submit
 * then uses verifydata to check locally that the new password is present, typed the same twice,
 * and that the entered code equals mVerifyResp, and only then sends ForgetPwdReq with the phone
 * and password.
 */
package com.jalreto.driver.client.activity;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ForgetPwdReq;
import com.jalreto.driver.client.http.protocol.req.GetVCReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetVCResp;
import com.jalreto.driver.client.utils.FormatUtil;

public class ForgetPasswordActivity extends BaseActivity {

	@Bind(R.id.btn_get_code)
	Button mGetCode;
	@Bind(R.id.et_password_new1)
	EditText mEtPasswordNew1;
	@Bind(R.id.et_password_new2)
	EditText mEtPasswordNew2;
	@Bind(R.id.et_verify_code)
	EditText mVerifyCode;
	@Bind(R.id.et_phone)
	EditText mEtPhone;
	/**
	 * Created on the first successful code request and reused for later ones.
	 */
	private MyCount mc;
	/**
	 * Holds the code from the last successful GetVCResp; verifydata compares the user's entry
	 * against it, so the check is local and ForgetPwdReq carries no code.
	 */
	private String mVerifyResp = "";

	// 下面获取验证码后返回的内容
	OnTaskListener mGetVerifyListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int code) {
			cancleProgressDialog();
			switch (code) {
			case 200:
				GetVCResp resp = (GetVCResp) response;
				switch (resp.rc) {
				case 0:

					// Locking the phone field keeps the number that received the code as the one
					// submit later sends.
					setEditTextReadOnly(mEtPhone);

					if (mc == null) {
						mc = new MyCount(60000, 1000);
					}
					// 开始倒计时
					mc.start();
					mVerifyResp = resp.vccode;
					break;

				default:
					// Both failure paths, a non-zero rc and an unexpected code, write MODE on the
					// shared IApp instance; the 1024 path does not.
					IApp.get().MODE = 0x00B1;
					showToast(resp.error);
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(code);
				IApp.get().MODE = 0x00B1;
				handlerException(code);
				break;
			}
		}
	};

	@Override
	public void initView() {
		setContentView(R.layout.activity_forget_password);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {

	}

	@OnClick(R.id.btn_get_code)
	void getCode() {
		String mEt_Tel = mEtPhone.getText().toString();// 电话号码
		// An invalid number shows a toast built from two string resources; no dialog opens and no
		// request is made.
		if (!FormatUtil.isMobileNO(mEt_Tel)) {
			showToast(getString(R.string.phone_number)
					+ getString(R.string.unavailable));
		} else {
			buildProgressDialog(R.string.pro);
			Task task = new Task(new GetVCReq(mEt_Tel), new GetVCResp(),
					mGetVerifyListener, this);
			TaskThreadGroup.getInstance().execute(task);
		}
	}

	/**
	 * Only EditText instances are changed; any other TextView is left as is. Hiding the cursor and
	 * removing both focus modes stops typing into the field, and nothing in this class reverses
	 * it.
	 */
	public static void setEditTextReadOnly(TextView view) {

		if (view instanceof EditText) {

			view.setCursorVisible(false);

			view.setFocusable(false);

			view.setFocusableInTouchMode(false);

		}

	}

	@OnClick(R.id.title_comfim)
	void submit() {
		String message = verifydata();
		if (message == null) {
			String phone = mEtPhone.getText().toString();
			String password = mEtPasswordNew1.getText().toString().trim();
			// Only the phone and the first password are sent; the second password and the code
			// serve only verifydata.
			Task task = new Task(new ForgetPwdReq(phone, password),
					new DefaultResp(), new OnTaskListener() {

						@Override
						public void onResponse(Response response, int code) {
							cancleProgressDialog();
							switch (code) {
							case 200:
								DefaultResp resp = (DefaultResp) response;
								if (resp.rc == 0) {
									showToast("密码修改成功，请重新登录！");
									finish();
								} else {
									showToast(resp.error);
								}
								break;
							case 1024:
								showToast(R.string.link_net);
								break;
							default:
								handlerException(code);
								break;
							}
						}
					}, this);
			// The dialog opens just before execute, so it is showing before any response arrives,
			// and the listener's cancleProgressDialog closes it for every code.
			buildProgressDialog("正在添加，请稍候...");
			TaskThreadGroup.getInstance().execute(task);
		} else {
			showToast(message);
		}
	}

	/**
	 * Checks run in a fixed order and return the first failure: empty new password, the two
	 * passwords differing, empty code, then wrong code; null means every check passed.
	 */
	private String verifydata() {
		if (mEtPasswordNew1.length() == 0) {
			return "新密码未空";
		} else {
			String password1 = mEtPasswordNew1.getText().toString();
			String password2 = mEtPasswordNew2.getText().toString();
			if (!password1.equals(password2)) {
				return "两次输入密码不一致";
			} else if (mVerifyCode.length() == 0) {
				return "验证码为空";
			} else {
				String vcCode = mVerifyCode.getText().toString().trim();
				// The entered code is trimmed before comparing, so surrounding spaces do not cause
				// a mismatch; the comparison is case-sensitive.
				if (!vcCode.equals(mVerifyResp)) {// 验证码有错误
					return "验证码有误，请检查";
				}
			}
		}
		return null;
	}

	/**
	 * Drives the get-code button during the wait: each tick disables it and shows the remaining
	 * seconds, and onFinish re-enables it and restores its label.
	 */
	class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {
			mGetCode.setEnabled(true);
			mGetCode.setText(R.string.get_code);

		}

		@Override
		public void onTick(long millisUntilFinished) {
			mGetCode.setEnabled(false);
			// Integer division floors the seconds, so with 59400 ms left the count shows 59.
			mGetCode.setText("倒计时(" + millisUntilFinished / 1000 + ")秒");
		}

	}
}
