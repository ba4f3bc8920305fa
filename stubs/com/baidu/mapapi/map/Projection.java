/*
 * Stand-in for the Baidu map SDK's Projection: between a point on the map and a pixel of the MapView, for the
 * map status it was taken at. A plain equirectangular projection: 256 * 2^zoom pixels round the world, the
 * map's target (0,0 while it has none) at the middle of the view.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

	private final double mLatitude;
	private final double mLongitude;
	private final double mScale;
	private final int mCenterX;
	private final int mCenterY;

	Projection(MapStatus status, int width, int height) {
		mLatitude = status.target != null ? status.target.latitude : 0;
		mLongitude = status.target != null ? status.target.longitude : 0;
		mScale = 256 * Math.pow(2, status.zoom) / 360;
		mCenterX = width / 2;
		mCenterY = height / 2;
	}

	public Point toScreenLocation(LatLng latLng) {
		return new Point((int) Math.round(mCenterX + (latLng.longitude - mLongitude) * mScale),
				(int) Math.round(mCenterY + (mLatitude - latLng.latitude) * mScale));
	}

	public LatLng fromScreenLocation(Point point) {
		return new LatLng(mLatitude - (point.y - mCenterY) / mScale, mLongitude + (point.x - mCenterX) / mScale);
	}
}
