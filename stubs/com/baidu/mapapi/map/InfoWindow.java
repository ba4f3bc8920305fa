/*
 * Stand-in for the Baidu map SDK's InfoWindow: a view shown over the map at a position. Keeps its image, position,
 * y-offset and click listener; a tap on it is a call of that listener (getters for tests).
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	private final BitmapDescriptor mBitmapDescriptor;
	private final LatLng mPosition;
	private final int mYOffset;
	private final OnInfoWindowClickListener mListener;

	public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset,
			OnInfoWindowClickListener listener) {
		mBitmapDescriptor = bitmapDescriptor;
		mPosition = position;
		mYOffset = yOffset;
		mListener = listener;
	}

	// the View it was made from (null for a resource image)
	public View getView() {
		return mBitmapDescriptor.mView;
	}

	public LatLng getPosition() {
		return mPosition;
	}

	public OnInfoWindowClickListener getOnInfoWindowClickListener() {
		return mListener;
	}
}
