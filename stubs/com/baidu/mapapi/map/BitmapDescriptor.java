/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: an image for the map. Nothing is drawn, so it keeps what
 * it was made from: a drawable resource id or a View.
 */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {

	final int mResourceId;
	final View mView;

	BitmapDescriptor(int resourceId, View view) {
		mResourceId = resourceId;
		mView = view;
	}
}
