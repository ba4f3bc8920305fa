/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of the map's centre or zoom.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

	private final LatLng mTarget; // null: keeps the centre
	private final float mZoom; // NaN: keeps the zoom

	MapStatusUpdate(LatLng target, float zoom) {
		mTarget = target;
		mZoom = zoom;
	}

	MapStatus apply(MapStatus status) {
		return new MapStatus(mTarget != null ? mTarget : status.target, Float.isNaN(mZoom) ? status.zoom : mZoom,
				status.overlook);
	}
}
