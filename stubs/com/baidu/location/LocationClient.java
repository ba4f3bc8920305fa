/*
 * Stand-in for the Baidu location SDK's LocationClient: a device whose position is a setting, read at each fix
 * (system properties, so a run or a test says where the phone is):
 *   jalreto.location       "lat,lng" (bd09ll), e.g. -Djalreto.location=39.915,116.404; unset or empty: the phone
 *                          has no fix and no location is delivered
 *   jalreto.location.addr  the address getAddrStr() gives when the option asks for it (setAddrType("all"))
 * The fix is exact (radius 0). start() and requestLocation() post a fix to the registered listeners on the main
 * looper; with a scan span > 0 a fix follows every span until stop(). A request while a fix is waiting to be
 * delivered is answered by that fix.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private LocationClientOption mOption = new LocationClientOption();
	private boolean mStarted;

	private final Runnable mFix = new Runnable() {
		public void run() {
			if (mOption.mScanSpan > 0) {
				mHandler.postDelayed(this, mOption.mScanSpan);
			}
			String position = System.getProperty("jalreto.location");
			if (position == null || position.trim().length() == 0) {
				return;
			}
			String[] latLng = position.split(",");
			String addr = "all".equals(mOption.mAddrType) ? System.getProperty("jalreto.location.addr") : null;
			BDLocation location = new BDLocation(Double.parseDouble(latLng[0].trim()),
					Double.parseDouble(latLng[1].trim()), addr);
			for (int i = 0; i < mListeners.size(); i++) {
				mListeners.get(i).onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		mListeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		mOption = option;
	}

	public boolean isStarted() {
		return mStarted;
	}

	public void start() {
		if (!mStarted) {
			mStarted = true;
			requestLocation();
		}
	}

	public void stop() {
		mStarted = false;
		mHandler.removeCallbacks(mFix);
	}

	public void requestLocation() {
		if (mStarted) {
			mHandler.removeCallbacks(mFix);
			mHandler.post(mFix);
		}
	}
}
