/*
 * Keeps a background service that periodically gets the device location and uploads it. onCreate
 * starts a one-minute Timer whose task posts message 101 to the handler, and onStartCommand posts
 * 20 when a password and phone number are stored. Both messages rebuild the location client
 * through initLocation, which stops any earlier client first. Each fix reaches onReceiveLocation,
 * which queues an upload Task on TaskThreadGroup, and ITaskListener passes status-200 responses
 * back to the handler under the request's mode, where the result code is logged. onDestroy cancels
 * the timer and stops the client.
 */
package com.jalreto.driver.client.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.h.androidexception.ObjectIsNullException;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DriverUploadllReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.LoginResp;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 后台服务
 */
@SuppressLint("HandlerLeak")
public class LauncherService extends Service implements TextToSpeech.OnInitListener, BDLocationListener {

	/**
	 * Set to the running service on every start command.
	 */
	public static LauncherService mInstance;
	String mProvider;
	LocationManager mLoctionManager;
	private double mLatitude;
	private double mLonitude;
	String address;
	LocationClient mLocationClient;

	public static LauncherService getInstance() {
		if (mInstance == null) {
			mInstance = new LauncherService();
		}
		return mInstance;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	
	/**
	 * service 在第一启动时调用
	 */
	@Override
	public void onCreate() {
		IApp.get().log.d("LauncherService onCreate()");		
		initUpLocationTimer();
	}

	boolean isRequest = false;

	/**
	 * 在service启动的时候调用,每次启动都会调用
	 * 
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		IApp.get().log.d("onStartCommand()");
		mInstance = this;
		// Location starts immediately only when a password is set and the phone number is
		// non-empty; otherwise it waits for the timer.
		if (IApp.get().getPwd() != null && !IApp.get().getTel().equals("")) {
			handler.sendEmptyMessage(20);
		}
		// START_STICKY asks the system to recreate the service if it is killed.
		return START_STICKY;
	}

	/**
	 * 服务销毁的时候调用
	 */
	@Override
	public void onDestroy() {
		IApp.get().log.d("onDestroy()");
		stopUpLocationTimer();
		stopLocationClient();
	}

	/** 判断程序是否在前台运行 */
	boolean isAppRunFirst() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> forGroundActivity = am.getRunningTasks(1);
		ActivityManager.RunningTaskInfo currentActivity;
		currentActivity = forGroundActivity.get(0);
		String activityName = currentActivity.topActivity.getClassName();
		if (activityName.indexOf(getPackageName()) != -1) {// 在前台
			return true;
		}
		return false;
	}

	/************************ baidu 坐标定位 *******************************/

	void initLocation(BDLocationListener listener) {
		IApp.get().log.d("baidu地图   定位初始化");
		// Each 20 or 101 message recreates the client, so the previous one is stopped to keep a
		// single client registered.
		stopLocationClient();
		mLocationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.disableCache(true);
		mLocationClient.setLocOption(option);
		// 1000*60*5 is 300000 ms, a five-minute scan interval.
		option.setScanSpan(1000*60*5);

		mLocationClient.registerLocationListener(listener);
		mLocationClient.start();

	}

	private void stopLocationClient() {
		if (mLocationClient != null) {
			mLocationClient.stop();
			mLocationClient = null;
		}
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		IApp.get().log.d("BDLocationListener");
		// A null fix is ignored and nothing is uploaded.
		if (location != null) {
			mLonitude = location.getLongitude();
			mLatitude = location.getLatitude();
			address = location.getAddrStr(); // 获得地址信息
			IApp.get().log.d("" + mLatitude + "," + mLonitude + "," + address);
			Log.e("baidu", "" + mLatitude + "," + mLonitude + "," + address);
			// The literal text "null" is turned into an empty address before upload.
			if ("null".equals(address)) {
				address = "";
			}
			sendPosition2Server(mLatitude, mLonitude, address);
		}

	}

	/**
	 * mode is the handler message id for the response; non-200 statuses are only logged as
	 * warnings.
	 */
	class ITaskListener implements OnTaskListener {
		int mode;

		public ITaskListener(int mode) {
			this.mode = mode;
		}

		@Override
		public void onResponse(Response response, int status) {
			switch (status) {
			case 200:
				// Moves the response from the task thread onto the handler's thread.
				handler.sendMessage(handler.obtainMessage(mode, response));
				break;
			default:
				IApp.get().log.w(mode + "    status = " + status);
			}
		}
	}

	public void sendPosition2Server(Double la, Double lon,String address) {
		// Coordinates become strings by concatenation; both the response parser and the listener
		// carry uploadLoation so the handler can route the reply.
		Task task = new Task(new DriverUploadllReq(la + "", lon + "",address), new DefaultResp(uploadLoation), new ITaskListener(
				uploadLoation), this);
		TaskThreadGroup.getInstance().execute(task);
	}
	/**
	 * 11 must stay distinct from the other handler message ids 20, 101 and 12.
	 */
	final int uploadLoation = 11;

	public Handler handler = new Handler() {
		
		@SuppressLint("SimpleDateFormat")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20:
			case 101:
				initLocation(LauncherService.this);
				break;
			case uploadLoation:
				DefaultResp resp = (DefaultResp) msg.obj;
				// rc 0 means the server accepted the position; any other code logs its error text.
				switch (resp.rc) {
				case 0:
					
					IApp.get().log.d("位置发送成功");
					break;
				default:
					IApp.get().log.w(resp.error);
					break;
				}
				break;
			// Login responses only produce a log entry on failure.
			case 12: // 登录返回
				LoginResp respLogin = (LoginResp) msg.obj;
				switch (respLogin.rc) {
				case 0:
					
					break;
				default:// 登录出错
					IApp.get().log.w(respLogin.error);
					break;
				}
				break;
			}
			
		}

	};
	private Timer timerUpLocation = null;
	private TimerTask timeTaskUpLocation = null;

	


	void initUpLocationTimer() {
		// The task and the timer are each created only once, so repeated calls do not add
		// schedules.
		if (timeTaskUpLocation == null) {
			timeTaskUpLocation = new TimerTask() {

				@Override
				public void run() {
					Message message = new Message();
					message.what = 101;
					handler.sendMessage(message);
				}
			};
		}

		if (timerUpLocation == null) {
			timerUpLocation = new Timer();
			// Delay 0 and period 60000 ms give an immediate first tick and then one every minute.
			timerUpLocation.schedule(timeTaskUpLocation, 0, 1000*60);// ms

		}

	}

	private void stopUpLocationTimer() {

		if (timerUpLocation != null) {
			// Both timer and task are nulled so a later initUpLocationTimer can build fresh ones.
			timerUpLocation.cancel();
			timerUpLocation = null;
		}
		if (timeTaskUpLocation != null) {
			timeTaskUpLocation.cancel();
			timeTaskUpLocation = null;
		}
	}

	@Override
	public void onInit(int arg0) {
		
	}
}
