/*
 * Settings screen that shows the app version and sends taps to other screens, to a manual update
 * check, and to logout. initView sets the layout and binds the views, so mTextVNo can only be used
 * after it. The Exit path shows a progress dialog and sends an ExitLogReq through TaskThreadGroup.
 * Its listener then either clears SID and returns to LoginActivity, or reports the failure.
 */
package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ExitLogReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.utils.UpdateManager;

public class SettingActivity extends BaseActivity
{

	@Bind(R.id.text_v_NO)
	TextView mTextVNo;

	@Override
	public void initView()
	{
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		// Puts "v" in front of Config.C_V, so a value of 1.2 shows as v1.2.
		mTextVNo.setText("v" + Config.C_V);
	}

	@Override
	public void initData()
	{

	}

	@OnClick(R.id.title_back_btn)
	void Back()
	{
		finish();
	}

	@OnClick(R.id.ll_changepassword)
	void ChangePassword()
	{
		Intent intent = new Intent(SettingActivity.this,ChangePasswordActivity.class);
		startActivity(intent);
	}
	
	@OnClick(R.id.ll_useguide)
	void UseGuid()
	{
		Intent intent = new Intent(SettingActivity.this,UserGuideActivity.class);
		startActivity(intent);
	}
	
	@OnClick(R.id.ll_feedback)
	void FeedBack()
	{
		Intent intent = new Intent(SettingActivity.this,FeedBackActivity.class);
		startActivity(intent);
	}
	
	@OnClick(R.id.ll_update)
	void CheckUpdate()
	{
		UpdateManager checker = new UpdateManager(SettingActivity.this);
		// Set before checkUpdate is called, so this check runs with isManual true.
		checker.isManual = true;
		checker.checkUpdate();
	}
    	
	@OnClick(R.id.btn_exit)
	void Exit()
	{
		buildProgressDialog(R.string.pro);
		Task task = new Task(new ExitLogReq(),new DefaultResp(), new OnTaskListener()
		{
			@Override
			public void onResponse(Response resp, int rc)
			{
				// The dialog is dismissed before anything else, so it closes on every outcome,
				// including the non-200 paths below.
				cancleProgressDialog();
				// Only status 200 casts resp to DefaultResp. Its own rc field then decides the
				// result: 0 logs out, and any other value shows dfs.error.
				if (rc == 200)
				{
					DefaultResp dfs = (DefaultResp) resp;
					switch (dfs.rc)
					{
					case 0:
						// Finishes the main activity obtained from IApp and this screen before
						// opening LoginActivity, so going back from login does not return to them.
						Config.SID ="";
						IApp.get().getMainActivity().finish();
						SettingActivity.this.finish();
						Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
						startActivity(intent);
						break;
					default:
						showToast(dfs.error);
						break;
					}
				}
				else if (rc == 1024)
				{
					// Status 1024 shows the link_net toast, and every other status goes to
					// handlerException.
					showToast(R.string.link_net);
				}
				else
				{
					handlerException(rc);
				}

			}
		},this);
		TaskThreadGroup.getInstance().execute(task);  
	}
}
