/*
 * Settings screen: it shows the app version and sends taps to the password, feedback, guide and
 * update screens. exit shows a progress dialog and sends an ExitLogReq through TaskThreadGroup.
 * Its listener hides the dialog and, on rc 0, clears the session id, stops the app service, closes
 * the main activity and this one, and opens LoginActivity. update runs UpdateManager in manual
 * mode.
 */
package com.jalreto.driver.client.activity.user;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.ChangePasswordActivity;
import com.jalreto.driver.client.activity.LoginActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ExitLogReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.utils.UpdateManager;

/**
 * 说明:进入设置界面
 * 
 */

public class SettingActivity extends BaseActivity {

	@Bind(R.id.text_v_NO)
	TextView mTextVNo;
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		// Config.C_V is shown with a "v" in front; for example, if C_V is 2.1 the label reads
		// v2.1.
		mTextVNo.setText("v" + Config.C_V);
	}

	@Override
	public void initData() {

	}

	@OnClick(R.id.title_back_btn)
	void back() {
		this.finish();
	}

	@OnClick(R.id.ll_changepassword)
	void changepwd() {
		Intent intent = new Intent(SettingActivity.this,
				ChangePasswordActivity.class);
		startActivity(intent);
	}
	
	@OnClick(R.id.ll_feedback)
	void feedback() {
		Intent intent = new Intent(SettingActivity.this,
				FeedBackActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.ll_useguide)
	void useguide() {
		Intent intent = new Intent(SettingActivity.this,
				UserGuideActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_exit)
	void exit() {
		// The listener below closes this dialog first, whatever the result, so every branch leaves
		// the screen usable again.
		this.buildProgressDialog(R.string.pro);
		ExitLogReq req = new ExitLogReq();
		DefaultResp resp = new DefaultResp();
		Task task = new Task(req, resp, new OnTaskListener() {
			@Override
			public void onResponse(Response response, int result) {
				SettingActivity.this.cancleProgressDialog();
				if (result == 200) {
					DefaultResp resp = (DefaultResp) response;
					switch (resp.rc) {
					case 0:
						// Clearing SID ends the local session. Both the main activity and this one
						// are finished before LoginActivity starts, so neither stays on the back
						// stack behind the login screen.
						Config.SID = "";
						IApp.get().stopService();
						IApp.get().getMainActivity().finish();
						SettingActivity.this.finish();
						
						// Starting an activity after finish() still works, because finish only
						// schedules closing and this context stays valid until it is destroyed.
						Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
						SettingActivity.this.startActivity(intent);
						break;
					default:
						SettingActivity.this.showToast(resp.error);
						break;
					}
				} else if (result == 1024) {
					SettingActivity.this.showToast(R.string.link_net);
				} else {
					SettingActivity.this.handlerException(result);
				}
			}
		}, this);
		TaskThreadGroup.getInstance().execute(task);

	}

	@OnClick(R.id.ll_update)
	void update() {
		UpdateManager updateManager = new UpdateManager(this);
		// Each tap creates a new UpdateManager and sets isManual to true before checkUpdate runs.
		updateManager.isManual = true;
		updateManager.checkUpdate();
	}

}
