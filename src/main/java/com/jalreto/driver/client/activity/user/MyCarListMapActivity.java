package com.jalreto.driver.client.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.Driver;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetMyCarMapReq;
import com.jalreto.driver.client.http.protocol.resp.GetMyCarMapResp;

import java.util.List;

/**
 * 我的车辆地图: 子账号司机的车辆位置
 */
public class MyCarListMapActivity extends BaseActivity {
	MapView mMapView;
	private BaiduMap mBaiduMap;
	private BitmapDescriptor mIconMaker;
	private List<Driver> mDrivers;

	@Override
	public void initView() {
		setContentView(R.layout.activity_car_address);
		mMapView = (MapView) findViewById(R.id.bmapsView);
		mIconMaker = BitmapDescriptorFactory.fromResource(R.drawable.map_car_1);
	}

	@Override
	public void initData() {
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12.0f));
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				Driver driver = mDrivers.get(marker.getExtraInfo().getInt("position"));
				TextView textView = new TextView(MyCarListMapActivity.this);
				textView.setText(driver.getNamed() + " " + driver.getCarNumber() + "\n" + driver.getAddress());
				mBaiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(textView), marker.getPosition(), -47,
						new InfoWindow.OnInfoWindowClickListener() {
							public void onInfoWindowClick() {
								mBaiduMap.hideInfoWindow();
							}
						}));
				return true;
			}
		});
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

		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetMyCarMapReq(), new GetMyCarMapResp(), getCarMapListener, this);
		TaskThreadGroup.getInstance().execute(task);
	}

	OnTaskListener getCarMapListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			cancleProgressDialog();
			switch (status) {
			case 200:
				GetMyCarMapResp resp = (GetMyCarMapResp) response;
				switch (resp.rc) {
				case 0:
					addInfosOverlay(resp.driverList);
					break;
				default:
					showToast(resp.error);
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(status);
				handlerException(status);
				break;
			}
		}
	};

	/**
	 * 添加车辆图层, 移到第一辆车
	 */
	public void addInfosOverlay(List<Driver> drivers) {
		mBaiduMap.clear();
		mDrivers = drivers;
		for (int i = 0; i < drivers.size(); i++) {
			Driver driver = drivers.get(i);
			LatLng latLng = new LatLng(Double.valueOf(driver.getLatitude()), Double.valueOf(driver.getLongitude()));
			Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(mIconMaker).zIndex(5));
			Bundle bundle = new Bundle();
			bundle.putInt("position", i);
			marker.setExtraInfo(bundle);
			if (i == 0) {
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
			}
		}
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
