/*
 * Stand-in for the Baidu map SDK's BaiduMapOptions: the status and controls a map starts with; kept as given.
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

	private MapStatus mMapStatus;
	private boolean mCompassEnabled = true;
	private boolean mZoomControlsEnabled = true;

	public BaiduMapOptions mapStatus(MapStatus mapStatus) {
		mMapStatus = mapStatus;
		return this;
	}

	public BaiduMapOptions compassEnabled(boolean enabled) {
		mCompassEnabled = enabled;
		return this;
	}

	public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
		mZoomControlsEnabled = enabled;
		return this;
	}
}
