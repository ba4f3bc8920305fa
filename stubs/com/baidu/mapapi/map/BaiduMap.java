/*
 * Stand-in for the Baidu map SDK's BaiduMap: the map of a MapView. It draws nothing; it keeps its status, its
 * overlays (markers), its listeners, the my-location data and the info window it shows, and hands them back
 * (the getters are for tests). A tap on a marker or on the map is a call of the registered listener.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);

		boolean onMapPoiClick(MapPoi poi);
	}

	private final MapView mMapView;
	private MapStatus mMapStatus = new MapStatus.Builder().build();
	private final List<Overlay> mOverlays = new ArrayList<Overlay>();
	private OnMarkerClickListener mOnMarkerClickListener;
	private OnMapClickListener mOnMapClickListener;
	private boolean mMyLocationEnabled;
	private MyLocationData mLocationData;
	private InfoWindow mInfoWindow;

	BaiduMap(MapView mapView) {
		mMapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
		mMapStatus = update.apply(mMapStatus);
	}

	// nothing is drawn, so the new status holds at once
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public MapStatus getMapStatus() {
		return mMapStatus;
	}

	public void setMyLocationEnabled(boolean enabled) {
		mMyLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return mMyLocationEnabled;
	}

	public void setMyLocationData(MyLocationData data) {
		mLocationData = data;
	}

	public MyLocationData getLocationData() {
		return mLocationData;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		mOverlays.add(overlay);
		return overlay;
	}

	public List<Marker> getMarkers() {
		List<Marker> markers = new ArrayList<Marker>();
		for (Overlay overlay : mOverlays) {
			if (overlay instanceof Marker) {
				markers.add((Marker) overlay);
			}
		}
		return markers;
	}

	// removes the overlays and the info window
	public void clear() {
		mOverlays.clear();
		mInfoWindow = null;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		mOnMarkerClickListener = listener;
	}

	public OnMarkerClickListener getOnMarkerClickListener() {
		return mOnMarkerClickListener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mOnMapClickListener = listener;
	}

	public OnMapClickListener getOnMapClickListener() {
		return mOnMapClickListener;
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		mInfoWindow = infoWindow;
	}

	public void hideInfoWindow() {
		mInfoWindow = null;
	}

	public InfoWindow getInfoWindow() {
		return mInfoWindow;
	}

	public Projection getProjection() {
		return new Projection(mMapStatus, mMapView.getWidth(), mMapView.getHeight());
	}
}
