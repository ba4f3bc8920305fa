/*
 * Stand-in for the Baidu location SDK's BDLocation: one fix of the stand-in device (LocationClient): latitude,
 * longitude, radius (0: the setting is exact) and address (null unless asked for and set).
 */
package com.baidu.location;

public class BDLocation {

	private final double mLatitude;
	private final double mLongitude;
	private final String mAddrStr;

	BDLocation(double latitude, double longitude, String addrStr) {
		mLatitude = latitude;
		mLongitude = longitude;
		mAddrStr = addrStr;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

	public float getRadius() {
		return 0;
	}

	public String getAddrStr() {
		return mAddrStr;
	}
}
