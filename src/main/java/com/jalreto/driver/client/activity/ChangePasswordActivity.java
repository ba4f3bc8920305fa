/*
 * Lets the user change their password. Fields are bound with ButterKnife after the layout is set.
 * Submit validates the three inputs, then sends the old and new password in a ChangePasswordReq.
 * On success the main activity and this one are finished and LoginActivity is opened so the user
 * signs in again; failures show a toast.
 */
package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ChangePasswordReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;

public class ChangePasswordActivity extends BaseActivity {

	@Bind(R.id.et_password_new2)
	EditText mEtPasswordNew2;
	@Bind(R.id.et_password_new1)
	EditText mEtPasswordNew1;
	@Bind(R.id.et_password_old)
	EditText mEtPasswordOld;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// BaseActivity.onCreate calls initView and initData before this layout is set, so both are
		// left empty. The fields can be used only after ButterKnife.bind below.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	@OnClick(R.id.title_back_btn)
	void Back() {
		finish();
	}

	@OnClick(R.id.title_comfim)
	void Submit() {

		// A null result from verifydata means the input passed. Only the first new-password field
		// is sent, because verifydata has already matched it against the second.
		String msg = verifydata();
		if (msg == null) {
			String oldpassword = mEtPasswordOld.getText().toString();
			String password1 = mEtPasswordNew1.getText().toString();

			buildProgressDialog("修改密码...");
			Task t = new Task(new ChangePasswordReq(oldpassword, password1), new DefaultResp(), new OnTaskListener() {

				@Override
				public void onResponse(Response response, int status) {
					cancleProgressDialog();
					switch (status) {
						case 200:
							DefaultResp resp = (DefaultResp) response;
							switch (resp.rc) {
								case 0:
									showToast("密码修改成功！");
									IApp.get().getMainActivity().finish();
									ChangePasswordActivity.this.finish();
									Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
									ChangePasswordActivity.this.startActivity(intent);
									break;

								default:
									showToast(resp.error);

									break;
							}
							break;
						case 1024:
							showToast(R.string.link_net);

							break;

						default:
							IApp.get().log.w(status);
							handlerException(status);
							break;
					}
				}
			}, this);
			TaskThreadGroup.getInstance().execute(t);
		} else {
			showToast(msg);
		}
	}

	/**
	 * The checks run in order (empty old password, empty new password, then mismatch), and the
	 * first failure's message is returned. An empty confirmation with a non-empty new password
	 * counts as a mismatch; for example, new "abc" with confirm "" returns the mismatch message.
	 */
	private String verifydata() {
		String result = null;

		if (mEtPasswordOld.length() == 0) {
			result = "原始密码为空";
		} else if (mEtPasswordNew1.length() == 0) {
			result = "新密码未空";
		} else {
			String password1 = mEtPasswordNew1.getText().toString();
			String password2 = mEtPasswordNew2.getText().toString();
			if (!password1.equals(password2)) {
				result = "两次输入密码不一致";
			}
		}
		return result;
	}

}
