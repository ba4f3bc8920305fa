/*
 * Stand-in for the Baidu location SDK's LocationClientOption: how a LocationClient locates; kept as given. The
 * stand-in device uses the scan span (ms; > 0 repeats) and the address type ("all" gives an address).
 */
package com.baidu.location;

public class LocationClientOption {

	boolean mOpenGps;
	String mCoorType;
	int mScanSpan;
	String mAddrType;
	boolean mDisableCache;

	public void setOpenGps(boolean openGps) {
		mOpenGps = openGps;
	}

	public void setCoorType(String coorType) {
		mCoorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		mScanSpan = scanSpan;
	}

	public void setAddrType(String addrType) {
		mAddrType = addrType;
	}

	public void disableCache(boolean disableCache) {
		mDisableCache = disableCache;
	}
}
