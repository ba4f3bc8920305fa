/*
 * Main screen after login: it hosts AlreadyCarFragment, logs the user into the JMessage IM service
 * and sets up a custom push notification layout. Back sends the app to the home screen instead of
 * closing this screen. The exit button asks the server to end the session, and only on success
 * does it clear Config.SID and switch to LoginActivity.
 */
package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.fragment.AlreadyCarFragment;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.ExitLogReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;

import java.util.LinkedHashSet;
import java.util.Set;

public class RecevGoodsActivity extends BaseActivity implements View.OnClickListener{

	private TextView tvExit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recev_goods);
		// The fragment is added only on a fresh start. After recreation the fragment manager
		// restores the one already added, so this check prevents a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.layout_recev, new AlreadyCarFragment(this)).commit();
		}
		tvExit = (TextView) findViewById(R.id.title_exit);
		tvExit.setOnClickListener(this);
	}
	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		// Logs in with the phone number from IApp, then registers a custom notification layout as
		// JPush builder 1 using the app icon.
		JMessageLogin(IApp.get().getTel());
		CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this,
				R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
		builder.layoutIconDrawable = R.drawable.icon;
		JPushInterface.setPushNotificationBuilder(1, builder);
	}

	long lastTime;
	@Override
    public void onBackPressed() {

    	// Opens the home screen as a new task instead of calling super, so this activity is not
    	// finished and back never leads to an earlier screen.
    	Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }
	/*****极光*******/
	void JMessageLogin(String tel) {
		Log.d("<login>", "login begin!");
		JMessageClient.login(tel, "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
			@Override
            public void gotResult(final int status, String desc) {
                // Status 0 is success: Const.isIMLogin becomes true, and the push tag set becomes
                // just owner, with a null alias. Any other status sets the flag false and only
                // logs.
                if (status == 0) {
                    Set<String> tagSet = new LinkedHashSet<String>();
                    tagSet.add("owner");
                    Const.isIMLogin = true;
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, mTagsCallback);
                    Log.d("<login>", "login success!");
                } else {
                    Log.i("LoginController", "status = " + status);
                    Const.isIMLogin = false;
                    Log.d("<login>", "login faild!");
                }
            }
		});
	}
	private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // The result of setting tags and alias is ignored.
        }
    };


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_exit:
			Exit();
			break;

		default:
			break;
		}
	}
	void Exit(){
		buildProgressDialog(R.string.pro);
		Task task = new Task(new ExitLogReq(), new DefaultResp(), new OnTaskListener() {

			@Override
			public void onResponse(Response response,int statusCode) {
				cancleProgressDialog();
				// Status 1024 shows the link_net message, and other non-200 statuses go to
				// handlerException. Only rc 0 clears the session and leaves the screen.
				if(statusCode == 200){
					DefaultResp resp = (DefaultResp)response;
					switch (resp.rc) {
					case 0:
						// The session id is emptied before LoginActivity starts, and finish
						// removes this screen so back from login does not return here.
						Config.SID = "";
						finish();
						Intent intent = new Intent(RecevGoodsActivity.this, LoginActivity.class);
						startActivity(intent);
						break;
					default:
						showToast(resp.error);
						break;
					}
				}else if(statusCode == 1024){
					showToast(R.string.link_net);
				}else{
					handlerException(statusCode);
				}
			}
		}, this);
		TaskThreadGroup.getInstance().execute(task);
	}
}
