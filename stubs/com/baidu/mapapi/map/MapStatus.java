/*
 * Stand-in for the Baidu map SDK's MapStatus: the map's centre (target, null until something sets it), zoom
 * level and overlook angle. A new status has zoom 12 and overlook 0.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

	public final LatLng target;
	public final float zoom;
	public final float overlook;

	MapStatus(LatLng target, float zoom, float overlook) {
		this.target = target;
		this.zoom = zoom;
		this.overlook = overlook;
	}

	public static class Builder {
		private float mZoom = 12;
		private float mOverlook;

		public Builder overlook(float overlook) {
			mOverlook = overlook;
			return this;
		}

		public Builder zoom(float zoom) {
			mZoom = zoom;
			return this;
		}

		public MapStatus build() {
			return new MapStatus(null, mZoom, mOverlook);
		}
	}
}
