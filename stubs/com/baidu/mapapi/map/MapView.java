/*
 * Stand-in for the Baidu map SDK's MapView: a renderer that draws nothing. It is a plain View, so layouts
 * inflate it, and it holds the BaiduMap that keeps the status, overlays, listeners and info window.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

	private final BaiduMap mMap = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return mMap;
	}

	// the map draws nothing: nothing to pause, resume or free
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
