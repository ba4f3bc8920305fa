/*
 * Shows one car from the "carList" intent extra as a marker on a Baidu map. initData polls every
 * 500 ms until the MapView yields its BaiduMap, then sets zoom 12, adds the marker, installs the
 * click handlers and animates to the car. Tapping the marker opens an info window with the
 * driver's name and address, and tapping the map or the window closes it. The lifecycle overrides
 * pass pause, resume and destroy on to the MapView, and destroy also cancels any pending poll.
 */
package com.jalreto.driver.client.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.CarList;

public class CarAddressMapActivity extends BaseActivity{
	MapView mMapView;
	Handler handler = new Handler();
	/**
	 * This zoom is applied once, when the polling runnable finds the map ready.
	 */
	public final MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12.0f);
	MapStatus ms = new MapStatus.Builder().overlook(-20).zoom(15).build();
	final BaiduMapOptions bo = new BaiduMapOptions().mapStatus(ms).compassEnabled(false).zoomControlsEnabled(false);
	private BaiduMap mBaiduMap;
	private BitmapDescriptor mIconMaker;
	private CarList carList;
	@Override
	public void initView() {
		setContentView(R.layout.activity_car_address);
		mMapView = (MapView) findViewById(R.id.bmapsView);
		mIconMaker = BitmapDescriptorFactory.fromResource(R.drawable.map_car_1);
	}

	@Override
	public void initData() {
		carList = (CarList) getIntent().getSerializableExtra("carList");
		// getMap() may still be null right after layout, so the runnable reposts itself every 500
		// ms until it is not. Every step below uses mBaiduMap, so none of them may run earlier.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mBaiduMap = mMapView.getMap();
				if (mBaiduMap != null) {
					mBaiduMap.setMapStatus(msu);
					mBaiduMap.setMyLocationEnabled(true);
					initMapClickEvent();
					addInfosOverlay(carList);
					initMarkerClickEvent();
					center2myLoc();
				} else {
					handler.postDelayed(this, 500);
				}
			}
		}, 500);
	}

	/**
	 * Coordinates are held as strings and parsed with Double.valueOf, which throws
	 * NumberFormatException for non-numeric text. LatLng takes latitude first, then longitude.
	 */
	private void center2myLoc() {

		double lon = Double.valueOf(carList.getmLongitude());
		double la = Double.valueOf(carList.getmLatitude());
		LatLng ll = new LatLng(la, lon);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		mBaiduMap.animateMapStatus(u);

	}
	/**
	 * 添加车辆图层
	 */
	public void addInfosOverlay(CarList car) {
		// Clearing first leaves only this car's marker on the map. The car goes into the marker's
		// extra bundle under "carList" so the click handler can read it back.
		mBaiduMap.clear();


		double lon = Double.valueOf(car.getmLongitude());
		double la = Double.valueOf(car.getmLatitude());
		LatLng latLng = new LatLng(la, lon);
		OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(mIconMaker).zIndex(5);
		Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
		Bundle bundle = new Bundle();
		bundle.putSerializable("carList", car);
		marker.setExtraInfo(bundle);
	}

	/**
	 * 对Marker覆盖物添加点击事件
	 */
	private void initMarkerClickEvent() {
		// Returning true consumes the marker click, so the map does no further handling of it.
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(final Marker marker) {

				CarList car = (CarList) marker.getExtraInfo().get("carList");

				// 动态创建Layout
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The popup is a vertical layout with the driver name, then the address indented
				// 50 px.
				LinearLayout linearLayout = new LinearLayout(CarAddressMapActivity.this);
				linearLayout.setBackgroundResource(R.drawable.location_tips);
				linearLayout.setLayoutParams(layoutParams);
				linearLayout.setOrientation(LinearLayout.VERTICAL);

				// 动态创建TextViews
				ViewGroup.LayoutParams textlayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				TextView textView1 = new TextView(CarAddressMapActivity.this);
				TextView textView2 = new TextView(CarAddressMapActivity.this);
				textView1.setLayoutParams(textlayoutParams);
				textView2.setLayoutParams(textlayoutParams);
				textView1.setText(car.getDriverName());
				textView2.setText(car.getCarAddress());
				textView2.setPadding(50, 0, 0, 0);
				linearLayout.addView(textView1);
				linearLayout.addView(textView2);

				LatLng ll = marker.getPosition();
				// The anchor is lifted 47 px above the marker on screen and converted back to map
				// coordinates. For example, a marker drawn at (300, 800) gives an anchor at (300,
				// 753). The InfoWindow's own -47 y offset is added on top of this.
				Point p = mBaiduMap.getProjection().toScreenLocation(ll);
				p.y -= 47;
				LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);

				InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(linearLayout), llInfo, -47, new InfoWindow.OnInfoWindowClickListener() {
					public void onInfoWindowClick() {
						mBaiduMap.hideInfoWindow();
					}
				});
				mBaiduMap.showInfoWindow(mInfoWindow);

				return true;
			}
		});
	}
	/**
	 * 地图点击事件监听器
	 */
	private void initMapClickEvent() {
		// A tap on the map closes any open info window; POI taps return false and do nothing here.
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			@Override
			public void onMapClick(LatLng arg0) {
				mBaiduMap.hideInfoWindow();
			}
		});
	}
	public void onPause() {
		if (mMapView != null) {
			mMapView.onPause();
		}
		super.onPause();

	}

	public void onResume() {
		if (mMapView != null) {
			mMapView.onResume();
		}
		super.onResume();

	}

	public void onDestroy() {
		// The pending poll is removed before the MapView is destroyed, so it cannot run against a
		// dead map.
		handler.removeCallbacksAndMessages(null);
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		super.onDestroy();
	}
}
