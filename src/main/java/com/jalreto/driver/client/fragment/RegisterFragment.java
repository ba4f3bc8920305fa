/*
 * Collects registration details, requests an SMS code and submits a registration through
 * TaskThreadGroup, with results arriving in two OnTaskListener callbacks. A click on the get-code
 * button checks the phone number and sends GetVCReq. On success the returned code is kept in
 * verifyResp, and a 60-second MyCount countdown locks the button. A click on register runs
 * verifyData, which checks the fields in turn, copies them into the activity's shared register
 * object and calls okRegister. After a successful registration the user id, phone, password and
 * session id are stored globally and the activity finishes.
 */
package com.jalreto.driver.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.RegisterActivity;
import com.jalreto.driver.client.activity.XieYiActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetVCReq;
import com.jalreto.driver.client.http.protocol.req.RegisterReq;
import com.jalreto.driver.client.http.protocol.resp.GetVCResp;
import com.jalreto.driver.client.http.protocol.resp.RegisterResp;
import com.jalreto.driver.client.utils.FormatUtil;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

	private MyCount mc;
	private CheckBox checkBox;
	private TextView textXieyi;

	private EditText editTel;

	private EditText editInviteCode;
	private EditText editPass;
	private EditText editPassSure;
	private EditText editValidateCode;
	private EditText editUserName;
	private Button getCodeBtn;
	private Button registerLoginBtn;
	private Button registerBtn;
	private RegisterFragment registerFragment;

	private RegisterActivity registerActivity;

	private String mEt_Tel = "";
	private String mInvite = "";
	private String mPwd = "";
	private String mPwdSure = "";
	private String mEt_Verify = "";
	private String mUserName = "";
	private String verifyResp = "";

	public RegisterFragment() {
	}

	/**
	 * Takes the host activity directly; with the empty constructor, onCreateView fills
	 * registerActivity from getActivity instead.
	 */
	public RegisterFragment(RegisterActivity bActivity) {

		this.registerActivity = bActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_register, container,
				false);
		registerFragment = this;
		// When the system creates the fragment with the empty constructor, the host is cast to
		// RegisterActivity, so the fragment must live inside one for register to be reachable.
		if (registerActivity == null) {
			registerActivity = (RegisterActivity) getActivity();
		}
		initView(rootview);

		return rootview;
	}

	@Override
	public void initView(View view) {
		editTel = (EditText) view.findViewById(R.id.register_tel_edit);
		editValidateCode = (EditText) view
				.findViewById(R.id.register_code_edit);
		editPass = (EditText) view.findViewById(R.id.register_pass_edit);
		editPassSure = (EditText) view
				.findViewById(R.id.register_confirm_pass_edit);
		editInviteCode = (EditText) view.findViewById(R.id.register_invite_edit);
		editUserName = (EditText) view.findViewById(R.id.register_user_name);
		getCodeBtn = (Button) view.findViewById(R.id.btn_get_code);
		registerLoginBtn = (Button) view.findViewById(R.id.btn_register_login);
		registerLoginBtn.setOnClickListener(this);
		registerBtn = (Button)view.findViewById(R.id.btn_register);
		checkBox = (CheckBox) view.findViewById(R.id.checkBox1);
		checkBox.setText(Html
				.fromHtml(getResources().getString(R.string.read_agree)));
		textXieyi = (TextView) view.findViewById(R.id.text_xieyi);
		textXieyi.setOnClickListener(this);
		registerBtn.setOnClickListener(this);
		getCodeBtn.setOnClickListener(this);
	}

	/**
	 * Routes the four clickable views; any other id falls through and does nothing.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_get_code:
			getVerifyRep();
			break;
		case R.id.btn_register:
			verifyData();
			break;
		case R.id.text_xieyi:
			Intent intent = new Intent(getActivity(), XieYiActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_register_login:
			// Going back to login simply closes the host activity.
			getActivity().finish();
			break;
		}
	}

	/**
	 * Reads every field, then stops with a toast at the first rule that fails: phone format,
	 * password length 6 to 15, confirmation at least 6 characters and equal to the password,
	 * agreement box ticked, then the SMS code. For example, a 5- or 16-character password is
	 * rejected with pwd_num_unavailable. Values are copied into registerActivity.register only
	 * when all rules pass, so the request carries the latest text.
	 */
	private void verifyData() {

		mEt_Tel = editTel.getText().toString();
		mPwd = editPass.getText().toString();
		mPwdSure = editPassSure.getText().toString();
		mEt_Verify = editValidateCode.getText().toString();
		mInvite = editInviteCode.getText().toString();
		mUserName = editUserName.getText().toString();

		if (!FormatUtil.isMobileNO(mEt_Tel)) {

			((BaseActivity) getActivity()).showToast(getString(R.string.phone_number) + getString(R.string.unavailable));
		} else if (mPwd.equals("") || mPwd.length() < 6 || mPwd.length() > 15) {

			((BaseActivity) getActivity()).showToast(getString(R.string.pass_word)
					+ getString(R.string.pwd_num_unavailable));
		} else if (mPwdSure.equals("") || mPwdSure.length() < 6) {

			((BaseActivity) getActivity()).showToast(getString(R.string.input_confirm_pass)
					+ getString(R.string.unavailable));
		} else if (!mPwdSure.equals(mPwd)) {

			((BaseActivity) getActivity()).showToast(getString(R.string.pw_Inconsistent));
		} else if (!checkBox.isChecked()) {

			((BaseActivity) getActivity()).showToast(getString(R.string.readpro));
		} else {

			// The typed code must be non-empty and equal verifyResp, the code returned by the last
			// successful GetVCReq; until such a response arrives, no non-empty entry can match.
			if (mEt_Verify.equals("")) {

				((BaseActivity) getActivity()).showToast(getString(R.string.verfity) + getString(R.string.unavailable));
			} else if (!mEt_Verify.equals(verifyResp)) {

				((BaseActivity) getActivity()).showToast(getString(R.string.verfity) + getString(R.string.unavailable));
			} else if (!checkBox.isChecked()) {

				((BaseActivity) getActivity()).showToast(getString(R.string.readpro));
			} else {

				// register belongs to the activity and is handed to RegisterReq; the invite code
				// and user name are copied even when empty.
				registerActivity.register.setTel(mEt_Tel);
				registerActivity.register.setInviteCode(mInvite);
				registerActivity.register.setPass(mPwd);
				registerActivity.register.setValidateCode(mEt_Verify);
				registerActivity.register.setUserName(mUserName);
				okRegister();
			}
		}
	}

	@Override
	public void initData() {

	}

	// 立即注册
	void okRegister() {
		((BaseActivity) getActivity()).buildProgressDialog(R.string.register);
		// The progress dialog opened above is closed in mGetRigisterListener when the response
		// arrives.
		Task task = new Task(new RegisterReq(registerActivity.register),
				new RegisterResp(), mGetRigisterListener, getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}

	// 获取短信验证码
	void getVerifyRep() {
		// Only the phone field is read, and the request is sent only if FormatUtil accepts the
		// number.
		mEt_Tel = editTel.getText().toString();
		if (!FormatUtil.isMobileNO(mEt_Tel)) {
			((BaseActivity) getActivity()).showToast(getString(R.string.phone_number)
					+ getString(R.string.unavailable));
		} else {
			((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
			Task task = new Task(new GetVCReq(mEt_Tel), new GetVCResp(),
					mGetVerifyListener, getActivity());
			TaskThreadGroup.getInstance().execute(task);
		}
	}

	// 注册回调监听
	OnTaskListener mGetRigisterListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {

			// The response can arrive after the fragment is detached; with no activity, the dialog
			// and toasts are skipped entirely.
			if (getActivity() != null) {
				((BaseActivity) getActivity()).cancleProgressDialog();

				switch (status)// request return status
				{
				case 200:
					RegisterResp registerResp = (RegisterResp) response;

					// rc 0 is success; any other rc shows the server's error text and sets MODE to
					// 177.
					switch (registerResp.rc) {
					case 0:
						((BaseActivity) getActivity())
								.showToast("注册成功");
						// The phone and password stored here come from register as filled by
						// verifyData, so they match what was submitted.
						IApp.get().setUserId(registerResp.user_id);
						IApp.get().setTel(
								registerActivity.register.getTel());
						IApp.get().setPwd(
								registerActivity.register.getPass());
						Config.SID = registerResp.sid;
						((BaseActivity) getActivity()).finish();
						break;
					default:
						IApp.get().MODE = 177;
						((BaseActivity) getActivity()).showToast(registerResp.error);
						break;
					}
					break;
				// Status 1024 only shows the network toast and leaves MODE unchanged.
				case 1024:
					((BaseActivity) getActivity()).showToast(R.string.link_net);
					break;
				default:
					IApp.get().log.w(status);
					IApp.get().MODE = 177;
					handlerException(status);
					break;
				}
			}
		}
	};

	// 手机验证回调监听
	OnTaskListener mGetVerifyListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {

			if (getActivity() != null) {
				((BaseActivity) getActivity()).cancleProgressDialog();

				switch (status)// request return status
				{
				case 200:
					GetVCResp getVCResp = (GetVCResp) response;

					switch (getVCResp.rc) {
					case 0: {
						// The timer is created once and reused for later codes.
						if (mc == null) {
							mc = new MyCount(60 * 1000, 1000);
						}
						mc.start();
						// Kept for the comparison in verifyData; a newer response replaces the
						// earlier code.
						verifyResp = getVCResp.vccode;
					}
						break;
					default:
						IApp.get().MODE = 177;
						((BaseActivity) getActivity()).showToast(getVCResp.error);
						break;
					}
					break;
				case 1024:
					((BaseActivity) getActivity()).showToast(R.string.link_net);
					break;
				default:
					IApp.get().log.w(status);
					IApp.get().MODE = 177;
					handlerException(status);
					break;
				}
			}
		}
	};

	/* Handler Exception */
	public void handlerException(int status, boolean close) {
		// Only 1280 and 1282 produce a toast; every other status is ignored here.
		switch (status) {
		case 1280:
			((BaseActivity) getActivity())
					.showToast(getString(R.string.net_error));
			break;
		case 1282:
			((BaseActivity) getActivity()).showToast(getString(R.string.decode_error));
			break;
		default:
			break;
		}
	}

	public void handlerException(int status) {
		handlerException(status, false);
	}

	// 获取验证码按钮倒计时
	class MyCount extends CountDownTimer {
		/**
		 * Built by mGetVerifyListener with 60000 ms in total and a tick every 1000 ms.
		 */
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Re-enables the button after the minute is over so a new code can be requested.
			getCodeBtn.setEnabled(true);
			getCodeBtn.setText(R.string.get_code);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			getCodeBtn.setEnabled(false);
			// Integer division shows whole seconds; for example, 59400 ms left displays 59.
			getCodeBtn.setText("倒计时(" + millisUntilFinished / 1000 + ")秒");
		}
	}

}
