/*
 * Login screen: the fields are prefilled from IApp, the input is checked, and a LoginReq is sent
 * through TaskThreadGroup. On success the listener stores the user's data in IApp, Session, Config
 * and Const, then opens the activity chosen by userState and finishes the current one. initView
 * must run before initData, because initData attaches click listeners to the views that initView
 * looks up; initData also starts an update check. verifyData keeps the typed password in mPwd so
 * that the success handler can save it.
 */
package com.jalreto.driver.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.ForgetPasswordActivity;
import com.jalreto.driver.client.activity.LoadManActivity;
import com.jalreto.driver.client.activity.MainActivity;
import com.jalreto.driver.client.activity.RecevGoodsActivity;
import com.jalreto.driver.client.activity.RegisterActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.app.Session;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.LoginReq;
import com.jalreto.driver.client.http.protocol.resp.LoginResp;
import com.jalreto.driver.client.utils.FormatUtil;
import com.jalreto.driver.client.utils.UpdateManager;

import java.net.HttpURLConnection;

public class LoginFragment  extends BaseFragment implements View.OnClickListener{
	
	private TextView registerText;
	private TextView forgetPwdText;
	private EditText editTel;
	private EditText editPass;
	private Button btnLogin;
	
	/**
	 * Set in verifyData and read later by the listener; mPwd is the value saved when login
	 * succeeds.
	 */
	private String mTel;
	private String mPwd;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_login, container, false);
		initView(rootview);
		initData();
		return rootview;
	}
	
	@Override
	public void initView(View view) {
		registerText = (TextView)view.findViewById(R.id.register_text);
		forgetPwdText = (TextView)view.findViewById(R.id.forget_pass_text);
		editTel = (EditText)view.findViewById(R.id.login_tel_edit);
		editPass = (EditText)view.findViewById(R.id.login_pass_edit);
		btnLogin = (Button)view.findViewById(R.id.login_btn);
		
		// Prefills the stored phone and password, so saved credentials only need a tap on login.
		editTel.setText(IApp.get().getTel());
		editPass.setText(IApp.get().getPwd());
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_text:
			Intent intent = new Intent(getActivity(),RegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.forget_pass_text:
			Intent intent2 = new Intent(getActivity(),ForgetPasswordActivity.class);
			startActivity(intent2);
			break;
		case R.id.login_btn:
			verifyData();
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {
		registerText.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		forgetPwdText.setOnClickListener(this);
		// A new update check is started every time the view is created.
		UpdateManager updateManager = new UpdateManager(getActivity());
		updateManager.checkUpdate();

	}
	
	/**
	 * 登录数据检测
	 */
	void verifyData() {

		mTel = editTel.getText().toString();
		mPwd = editPass.getText().toString();

		// Checks run in order: phone format first, then an empty password. Only when both pass is
		// the dialog shown, the keyboard hidden and the request sent, so a rejected input never
		// reaches the network.
		if (!FormatUtil.isMobileNO(mTel)) {
			((BaseActivity) getActivity()).showToast(getString(R.string.phone_number) + getString(R.string.unavailable));
		} else if (mPwd.equals("")) {
			((BaseActivity) getActivity()).showToast(getString(R.string.login_pw) + getString(R.string.not_null));
		} else {
			((BaseActivity) getActivity()).buildProgressDialog(R.string.pro_login);
			((BaseActivity) getActivity()).hideInputMethod();

			// The last two LoginReq arguments are passed as empty strings.
			Task task = new Task(new LoginReq(mTel, mPwd, "", ""), new LoginResp(), getMainStatusListener, (BaseActivity) getActivity());

			TaskThreadGroup.getInstance().execute(task);
		}

	}
	
	OnTaskListener getMainStatusListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int responseCode) {
			// The reply can arrive after the fragment has left its activity; getActivity() is then
			// null and the reply is dropped.
			if (null == getActivity()) {
				return;
			}
			switch (responseCode) {
			case HttpURLConnection.HTTP_OK:
				LoginResp resp = (LoginResp) response;
				switch (resp.rc) {
				case 0:
					((BaseActivity) getActivity()).cancleProgressDialog();
					// All user and session values are stored before navigating, so the next
					// activity starts with them already set.
					IApp.get().setUserId(resp.user.getUserId());
					IApp.get().setTel(resp.user.getTel());
					// Saves the password the user typed, taken from mPwd rather than from the
					// reply.
					IApp.get().setPwd(mPwd);
					IApp.get().setName(resp.user.getName());
					Session.qq = resp.user.getQqNo();
					Session.header_icon_url = resp.user.getIconUrl();
					Session.personalAuthStatus = resp.user.getPersonalAuth();
					Session.companyAuthStatus = resp.user.getCompanyAuth();
					Config.SID = resp.user.getSid();
					Const.loginState = resp.userState;
					
					Intent nextIntent;
					
					// userState 4 opens LoadManActivity, 5 opens RecevGoodsActivity and any other
					// value opens MainActivity; finishing this activity keeps Back from returning
					// to the login screen.
					switch (resp.userState) {
					case 4:
						nextIntent = new Intent(getActivity(), LoadManActivity.class);
						break;
					case 5:
						nextIntent = new Intent(getActivity(), RecevGoodsActivity.class);
						break;

					default:
						nextIntent = new Intent(getActivity(), MainActivity.class);
						break;
					}
					startActivity(nextIntent);
					getActivity().finish();
					break;
				// A nonzero rc closes the dialog and shows the server's error text.
				default:
					((BaseActivity) getActivity()).cancleProgressDialog();
					((BaseActivity) getActivity()).showToast(resp.error);
					break;
				}
				break;
			// Code 1024 is handled apart from the HTTP codes and shows the link_net message.
			case 1024:
				((BaseActivity) getActivity()).cancleProgressDialog();
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				break;
			// Other codes are logged, the dialog is closed and the code goes to the activity's
			// handlerException.
			default:
				IApp.get().log.w(responseCode);
				((BaseActivity) getActivity()).cancleProgressDialog();
				((BaseActivity) getActivity()).handlerException(responseCode);
				break;
			}
		}
	};

}
