/*
 * Reacts to push-service broadcasts according to their action. It stores the registration id in
 * the app object and rebroadcasts custom messages to in-app listeners while the app is in the
 * foreground. It speaks the alert text of incoming notifications through a speech synthesizer, and
 * opens a screen when the user taps a notification. The tap path reads a JSON "code" from the
 * extra string to pick a target activity, and Const.loginState overrides that choice for states 4
 * and 5. appIsRun scans running tasks to decide whether a login-state screen must also be
 * launched, and the synthesizer player is created on the first notification and kept on the
 * receiver instance.
 */
package com.jalreto.driver.client.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.speech.SynthesizerPlayer;
import com.jalreto.driver.client.activity.AuthenticationTabActivity;
import com.jalreto.driver.client.activity.LoadManActivity;
import com.jalreto.driver.client.activity.MainActivity;
import com.jalreto.driver.client.activity.MyBalanceActivity;
import com.jalreto.driver.client.activity.MyMessageActivity;
import com.jalreto.driver.client.activity.RecevGoodsActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.utils.ExampleUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Every intent's extras are dumped to the log before the action is dispatched.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + printBundle(bundle));

		// Actions are matched as exact strings; anything not listed falls through to the final
		// log-only branch.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			// The id is kept on the application object so other code can read it later.
			IApp.get().setRegId(regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: "
					+ bundle.getString("cn.jpush.android.MESSAGE"));
			processCustomMessage(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			voice(context,bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			openNotification(context, bundle);

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
				.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent
				.getAction())) {
			// Defaults to false when the intent carries no connection extra.
			boolean connected = intent.getBooleanExtra(
					"cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
	
	/**
	 * Checks up to 100 running tasks and returns true as soon as one has this app's package as its
	 * top or base activity, so an app whose task only has it at the bottom still counts as
	 * running.
	 */
	private boolean appIsRun(Context context){
		  ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);  
	        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);  
	        boolean isAppRunning = false;  
	        String MY_PKG_NAME = "com.jalreto.driver.client";  
	        for (ActivityManager.RunningTaskInfo info : list) {  
	            if (info.topActivity.getPackageName().equals(MY_PKG_NAME) ||  
	            		info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {  
	                isAppRunning = true;  
	                //find it, break  
	                break;  
	            }  
	        }  
	        return isAppRunning;
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();
					
					while (it.hasNext()) {
						// For an extra of {"code":1003} this appends "key:cn.jpush.android.EXTRA,
						// value: [code - 1003]".
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	//broadcast the custom message while the app is in the foreground
	private void processCustomMessage(Context context, Bundle bundle) {
		// The message is forwarded only while the foreground flag is set; otherwise it is just
		// logged by onReceive.
		if (ExampleUtil.isForeground) {
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			Intent msgIntent = new Intent("com.jalreto.driver.client.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			// Extras are attached only when they parse as a JSON object with at least one key, so
			// "{}" is left off. Malformed JSON is ignored and the message is still broadcast
			// without extras.
			if (!ExampleUtil.isEmpty(extras)) {
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (null != extraJson && extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}

			}
			context.sendBroadcast(msgIntent);
		}
	}
	
	//打开通知
	private void openNotification(Context context,Bundle bundle){
		String buString =  bundle.getString("cn.jpush.android.EXTRA");
		Intent resultIntent;
		// A string of length 2 or less, such as "{}", counts as no payload and goes to the
		// login-state-only branch.
		if(buString.length()>2){
			try {
				JSONObject bjson = new JSONObject(buString);
				// A payload without an integer "code" throws here and is caught below, so no
				// activity is started at all.
				int code = bjson.getInt("code");
				// Codes 3002, 3006, 3007 and 3009 lead to the same MainActivity as any unknown
				// code.
				switch (code) {
				case 1002:
					 resultIntent = new Intent(context, AuthenticationTabActivity.class); 
					break;
				case 1003:
					 resultIntent = new Intent(context, MyBalanceActivity.class); 
					break;
				case 1004:
					resultIntent = new Intent(context, MyMessageActivity.class); 
					break;
				case 3002:
				case 3006:
				case 3007:
				case 3009:
					resultIntent = new Intent(context, MainActivity.class); 
					break;
				default:
					resultIntent = new Intent(context, MainActivity.class); 
					break;
				}
				
				// For codes 1002 to 1004 with the app not running, a login-state home screen is
				// started first, and the code's target is started after it so that it ends up on
				// top.
				if(!appIsRun(context)&&(code==1002||code==1004||code==1003)){
					Intent intent = null;
					switch (Const.loginState) {
					case 4: //联系人
						intent = new Intent(context,LoadManActivity.class);
						break;
					case 5: //收货人
						intent = new Intent(context,RecevGoodsActivity.class);
						break;
					default:
						intent = new Intent(context,MainActivity.class);
						break;
					}
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(intent);
				}
				
				//状态改变时程序在后台跳转页面
				switch (Const.loginState) {
				case 4: //联系人
					resultIntent = new Intent(context,LoadManActivity.class);
					break;
				case 5: //收货人
					resultIntent = new Intent(context,RecevGoodsActivity.class);
					break;
				default:
					break;
				}
				// Each branch above assigns resultIntent, so this check always passes on this
				// path.
				if(resultIntent!=null){
					resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(resultIntent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			// Without a payload, the target depends on the login state alone.
			switch (Const.loginState) {
			case 4: //联系人
				resultIntent = new Intent(context,LoadManActivity.class);
				break;
			case 5: //收货人
				resultIntent = new Intent(context,RecevGoodsActivity.class);
				break;
			default:
				resultIntent = new Intent(context,MainActivity.class);
				break;
			}
			resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(resultIntent);
		}
	}
	
	/**
	 * The player is kept across notifications handled by this receiver instance.
	 */
	SynthesizerPlayer player = null;

	private static final String APPID = "appid=YOUR_APP_ID";
	
	// 播放文本内容：
	private void voice(Context context,Bundle bundle){
		    // The player is created on first use with the APPID parameter string.
		    if (player==null) {
				player = SynthesizerPlayer.createSynthesizerPlayer(context, APPID);				
			}
		    player.setVoiceName("vivixiaoyan");
			// The alert text is spoken using the header string as given and no listener.
			String buString =  bundle.getString("cn.jpush.android.ALERT");
			String header = "ent=vivi21,bft=5";
			player.playText(buString, header, null);
	}
}
