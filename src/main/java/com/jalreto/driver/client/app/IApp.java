/*
 * Application class that starts the libraries at launch: config, files, maps SDK, crash reporting,
 * logging, image loading and messaging. It keeps one static instance reached through get() and a
 * private preferences file for login and location values. It also tracks registered activities so
 * exit() can finish them all, and starts or stops the launcher service.
 */
package com.jalreto.driver.client.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import cn.jpush.im.android.api.JMessageClient;

import com.baidu.mapapi.SDKInitializer;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.receiver.NotificationClickEventReceiver;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.LogUtil;
import com.jalreto.driver.client.utils.SharePreferenceManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class IApp extends Application {

	public  static final int REQUEST_CODE_SELECT_PICTURE = 6;
	public  static final int RESULT_CODE_SELECT_PICTURE = 8;
	public  static final String PICTURE_DIR = "sdcard/JChatDemo/pictures/";
	public  static final int REQUEST_CODE_TAKE_PHOTO = 4;
	public  static final int REQUEST_CODE_BROWSER_PICTURE = 12;
	public  static final int RESULT_CODE_BROWSER_PICTURE = 13;
	public  static final int REQUEST_CODE_SELECT_ALBUM = 10;
	public  static final int RESULT_CODE_SELECT_ALBUM = 11;
	public  static final int REQUEST_CODE_CHAT_DETAIL = 14;
	public  static final int RESULT_CODE_CHAT_DETAIL = 15;
	public  static final int REQUEST_CODE_FRIEND_INFO = 16;
	public  static final int RESULT_CODE_FRIEND_INFO = 17;
	public  static final int REQUEST_CODE_CROP_PICTURE = 18;
	public  static final int REQUEST_CODE_ME_INFO = 19;
	public  static final int RESULT_CODE_ME_INFO = 20;
	
	public  static final int REFRESH_GROUP_NAME = 3000;
	public  static final int REFRESH_GROUP_NUM = 3001;
	public  static final int ON_GROUP_EVENT = 3004;
	
	public  static final String GROUP_ID = "groupID";
	public  static final String GROUP_NAME = "groupName";
	public  static final String IS_GROUP = "isGroup";
	public  static final String TARGET_ID = "targetID";
	public  static final String MsgIDs = "msgIDs";
	public  static final String STATUS = "status";
	public  static final String NICKNAME = "nickname";
	public  static final String NAME = "name";
	public  static final String POSITION = "position";
	public static final int PAGE_MESSAGE_COUNT = 18;

	/**
	 * Activities add and remove themselves here; exit() finishes whatever is still listed.
	 */
	public List<Activity> activityList = new ArrayList<Activity>();
	
	public int MODE;

	public LogUtil log;

	ApplicationInfo info;

	private SharedPreferences mPreferences;
	
	private static final String JCHAT_CONFIGS = "JChat_configs";

	/**
	 * Set in onCreate, so get() returns the running application after launch.
	 */
	public static IApp mInstance;

	protected DisplayImageOptions options;
	
	private BaseActivity mMainActivity;
	
	public void setMainActivity(BaseActivity activity){
		mMainActivity = activity;
	}
	
	public BaseActivity getMainActivity(){
		return mMainActivity;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mInstance = this;
		
		mPreferences = getSharedPreferences("jalreto",
				Context.MODE_PRIVATE);

		// Runs before the SDKs start, so anything they trigger can already use Config and
		// FileUtils.
		Config.init(this);
		FileUtils.init();
		SDKInitializer.initialize(getApplicationContext());
		
		CrashReport.initCrashReport(getApplicationContext());

		LogUtil.initAppLogger();
		// log must be set before other code calls IApp.get().log, as the adapters do when they log
		// HTTP statuses.
		log = LogUtil.HLog();

		initImageLoader(this);

		JMessageClient.init(getApplicationContext());
		SharePreferenceManager.init(getApplicationContext(), JCHAT_CONFIGS);
		
		// The receiver is created right after the messaging client is set up and is given the
		// application context.
		JMessageClient.setNotificationMode(1);
		new NotificationClickEventReceiver(getApplicationContext());
		}

	/**
	 * If nothing has set mInstance, a bare IApp is built here; its onCreate has not run, so its
	 * preferences and log are null.
	 */
	public static IApp get() {
		if (mInstance == null)
			mInstance = new IApp();

		return mInstance;
	}

	public String getTel() {
		return mPreferences.getString("TEL", "");
	}

	public void setTel(String tel) {
		// commit writes to disk synchronously, unlike the apply calls in the later setters.
		mPreferences.edit().putString("TEL", tel).commit();
	}
	public String getName() {
		return mPreferences.getString("NAME", "");
	}

	public void setName(String n) {
		mPreferences.edit().putString("NAME", n).commit();
	}
	
	@SuppressLint("NewApi")
	public void setRegId(String resId) {
		mPreferences.edit().putString("resId", resId).apply();
	}

	public String getRegId() {
		// Unlike the other getters, which default to an empty string, this one returns "0" when
		// nothing is stored.
		return mPreferences.getString("resId", "0");
	}

	@SuppressLint("NewApi")
	public void setPwd(String pwd) {
		mPreferences.edit().putString("PWD", pwd).apply();
	}

	public String getPwd() {
		return mPreferences.getString("PWD", "");
	}
	
	@SuppressLint("NewApi")
	public void setUserId(String userId) {
		mPreferences.edit().putString("USERID", userId).apply();
	}

	public String getUserId_2() {
		return mPreferences.getString("USERID", "");
	}
	
	@SuppressLint("NewApi")
	public void setlatitude(String latitude) {
		mPreferences.edit().putString("latitude", latitude).apply();
	}

	public String getlatitude() {
		return mPreferences.getString("latitude", "");
	}
	
	@SuppressLint("NewApi")
	public void setlongitude(String longitude) {
		mPreferences.edit().putString("longitude", longitude).apply();
	}

	public String getlongitude() {
		return mPreferences.getString("longitude", "");
	}
	
	public void startService() {
		// The service is named by action, and setPackage limits the intent to this app, as newer
		// Android versions require for service intents.
		Intent serv = new Intent("com.jalreto.driver.client.service.LauncherService");
		serv.setPackage(getPackageName());
		startService(serv);
	}
	
	public static void initImageLoader(Context context) {
		// Decodes at below-normal thread priority, keeps one size per image in memory, and names
		// disk files by MD5. The disk cache holds 50 × 1024 × 1024 = 52,428,800 bytes, and LIFO
		// loads the newest requests first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	public void stopService() {
		Intent serv = new Intent("com.jalreto.driver.client.service.LauncherService");
		serv.setPackage(getPackageName());
		stopService(serv);
	}
	
	//关闭所有已登记的 Activity
	public void exit() {
		// If an exception is thrown, it is printed and the remaining activities are not finished.
		try {
			for (Activity activity : activityList) {
				if (activity != null)
					activity.finish();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
