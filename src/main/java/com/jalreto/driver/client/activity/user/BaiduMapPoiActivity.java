package com.jalreto.driver.client.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;

import java.util.List;

/**
 * 百宝箱: 在地图上搜索当前位置附近的 poiKey (加油站、服务区 ...)
 */
public class BaiduMapPoiActivity extends BaseActivity {
	MapView mMapView;
	private BaiduMap mBaiduMap;
	private LocationClient mLocationClient;
	private PoiSearch mPoiSearch;
	private String poiKey;
	private List<PoiInfo> mPois;

	@Override
	public void initView() {
		setContentView(R.layout.activity_car_address);
		mMapView = (MapView) findViewById(R.id.bmapsView);
	}

	@Override
	public void initData() {
		poiKey = getIntent().getStringExtra("poiKey");
		setTitle(poiKey);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
		mBaiduMap.setMyLocationEnabled(true);
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				PoiInfo poi = mPois.get(marker.getExtraInfo().getInt("position"));
				TextView textView = new TextView(BaiduMapPoiActivity.this);
				textView.setText(poi.name + "\n" + poi.address);
				mBaiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(textView), marker.getPosition(), -47,
						new InfoWindow.OnInfoWindowClickListener() {
							public void onInfoWindowClick() {
								mBaiduMap.hideInfoWindow();
							}
						}));
				return true;
			}
		});

		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	// 定位到当前位置后搜索附近的 poiKey
	BDLocationListener locationListener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null) {
				return;
			}
			mLocationClient.stop();
			LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
			mBaiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
					.latitude(location.getLatitude()).longitude(location.getLongitude()).build());
			mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
			buildProgressDialog(R.string.pro);
			mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword(poiKey).location(ll).radius(5000));
		}
	};

	OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
		@Override
		public void onGetPoiResult(PoiResult result) {
			cancleProgressDialog();
			mBaiduMap.clear();
			mPois = result.getAllPoi();
			if (mPois == null) {
				return;
			}
			for (int i = 0; i < mPois.size(); i++) {
				Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(mPois.get(i).location)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.location)).zIndex(5));
				Bundle bundle = new Bundle();
				bundle.putInt("position", i);
				marker.setExtraInfo(bundle);
			}
		}
	};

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

	@Override
	protected void onDestroy() {
		mLocationClient.stop();
		super.onDestroy();
	}
}
