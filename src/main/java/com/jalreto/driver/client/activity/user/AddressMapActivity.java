package com.jalreto.driver.client.activity.user;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.bean.GoodsAddressMap;

/**
 * 货源地址地图: 在地图上标出 addressMap 的位置
 */
public class AddressMapActivity extends BaseActivity {
	MapView mMapView;
	public final MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
	private BaiduMap mBaiduMap;
	private GoodsAddressMap addressMap;

	@Override
	public void initView() {
		setContentView(R.layout.activity_car_address);
		mMapView = (MapView) findViewById(R.id.bmapsView);
	}

	@Override
	public void initData() {
		addressMap = (GoodsAddressMap) getIntent().getSerializableExtra("addressMap");
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapStatus(msu);
		addAddressOverlay();
	}

	/**
	 * 添加地址图层并移到地址
	 */
	private void addAddressOverlay() {
		double lon = Double.valueOf(addressMap.getmLongitude());
		double la = Double.valueOf(addressMap.getmLatitude());
		LatLng latLng = new LatLng(la, lon);
		mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.location)).zIndex(5));
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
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
}
