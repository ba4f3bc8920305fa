/*
 * Shows the user's position on a Baidu map and plots nearby cars from a server query as tappable
 * markers. Map setup is deferred through a handler that retries every 500 ms until the MapView
 * yields a BaiduMap, then starts the location client and orientation listener and hooks map
 * clicks. The location listener stores the latest latitude and longitude, which orientation
 * updates and car queries share; on the first fix it centers the map and queries with distance
 * "10000". While the fragment is resumed, a background thread asks the main-thread handler every
 * 30 s to re-query with "100". Each successful result replaces all overlays, and every marker
 * carries its CarList so a tap can open an info window leading to the details screen.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.PreciseCarDetailsActivity;
import com.jalreto.driver.client.activity.PreciseFindCarActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.PreciseFindCarMapReq;
import com.jalreto.driver.client.http.protocol.resp.PreciseFindCarResp;
import com.jalreto.driver.client.object.CarList;
import com.jalreto.driver.client.view.MyOrientationListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Recycle")
public class FindCarMapFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * True until a fix has been handled; volatile because button2 resets it on the UI thread so
	 * that the next fix recenters the map and reloads cars.
	 */
	private volatile boolean isFristLocation = true;
	/**
	 * Last fix, shared by the location listener, orientation callbacks, center2myLoc and
	 * findCarMap; both stay 0 until the first fix, and findCarMap refuses to query while either is
	 * 0.
	 */
	private double mCurrentLantitude;
	private double mCurrentLongitude;
	private int mXDirection;
	private float mCurrentAccracy;
	private BitmapDescriptor mIconMaker;
	private BaiduMap mBaiduMap;
	MapView mMapView;
	private Button btnCarList,btnBack;
	public MyLocationListener mMyLocationListener;
	private LocationClient mLocationClient;
	private Button button1,button2;
	private MyOrientationListener myOrientationListener;
	/**
	 * Runs the deferred map setup; onDestroy removes its pending callbacks.
	 */
	Handler handler = new Handler();
	private ArrayList<CarList> carArrayList = new ArrayList<>();
	
	private PreciseFindCarActivity preciseFindCarActivity;
	public FindCarMapFragment() {
	}
	/**
	 * Keeps the hosting activity; when the framework creates the fragment through the no-arg
	 * constructor, onCreateView takes it from getActivity instead.
	 */
	public FindCarMapFragment(PreciseFindCarActivity preciseFindCarActivity) {
		this.preciseFindCarActivity=preciseFindCarActivity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		if (preciseFindCarActivity == null) {
			preciseFindCarActivity = (PreciseFindCarActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_car_map, container,false);
		// initView must run first because initData attaches click listeners to the buttons found
		// there.
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		btnBack = (Button) view.findViewById(R.id.title_back_btn);
		btnCarList = (Button) view.findViewById(R.id.title_car_list);
		mIconMaker = BitmapDescriptorFactory.fromResource(R.drawable.map_car_1);
		mMapView = (MapView) view.findViewById(R.id.bmapsView);
		button1 = (Button) view.findViewById(R.id.button1);
		button2 = (Button) view.findViewById(R.id.button2);
		
		
		//定位基本信息的初始化
		handler.postDelayed(new Runnable() {
			public void run() {
				// getMap can return null while the view is not ready, so the else branch re-posts
				// this same runnable every 500 ms until a map is returned.
				mBaiduMap = mMapView.getMap();
				if (null != mBaiduMap) {
						// 设置初始比例尺
						mBaiduMap.setMapStatus(preciseFindCarActivity.msu);
						// 地理位置的初始化
						initMyLocation();
						// 打开定位图层
						mBaiduMap.setMyLocationEnabled(true);
						if (!mLocationClient.isStarted()) {
							mLocationClient.start();
						}
						initOritationListener();
						myOrientationListener.start();
						// 监听点击事件
						initMapClickEvent();
				}else{
					// Same runnable again, so the wait can repeat without limit.
					handler.postDelayed(this, 500);
				}
			}
		}, 500);
		preciseFindCarActivity.showToast("正在定位...");
	}

	@Override
	public void initData() {
		btnBack.setOnClickListener(this);
		btnCarList.setOnClickListener(this);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
	}
	
	@Override
	public void onPause() {
		if(mMapView!=null){
			mMapView.onPause();
		}
		// Stops the polling thread by clearing its flag; the thread notices only after its current
		// 30 s sleep and then posts nothing more.
		if(upDataThread!=null){
			upDataThread.isRun = false;
		}
		super.onPause();
	}
	
	@Override
	public void onResume() {
		if(mMapView!=null){
			mMapView.onResume();
		}
		if(upDataThread!=null){
			// Any earlier thread is told to stop before a new one starts, so only the newest
			// thread still posts refreshes.
			upDataThread.isRun = false;
		}
		upDataThread = new UpDataMapThread();
		upDataThread.start();
		super.onResume();
	}
	
	private void initOritationListener() {
		myOrientationListener = new MyOrientationListener(preciseFindCarActivity);
		myOrientationListener
				.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
					@Override
					public void onOrientationChanged(float x) {
						// A heading change re-sends the last stored position and accuracy with the
						// new direction; this listener exists only after the map was obtained, so
						// mBaiduMap is set.
						mXDirection = (int) x;
						// 构造定位数据
						MyLocationData locData = new MyLocationData.Builder()
								.accuracy(mCurrentAccracy)
								// 此处设置开发者获取到的方向信息，顺时针0-360
								.direction(mXDirection)
								.latitude(mCurrentLantitude)
								.longitude(mCurrentLongitude).build();
						// 设置定位数据
						mBaiduMap.setMyLocationData(locData);
						@SuppressWarnings("unused")
						BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
								.fromResource(R.drawable.navi_map_gps_locked);

					}
				});

	}
	
	private void initMyLocation() {
		mLocationClient = new LocationClient(preciseFindCarActivity);
		mMyLocationListener = new MyLocationListener();
		// 注册监听函数
		mLocationClient.registerLocationListener(mMyLocationListener);
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true);// 打开gps

		// The client returns Baidu bd09ll coordinates, and a scan span of 60000 ms asks for a new
		// fix about once a minute.
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(60000);

		mLocationClient.setLocOption(option);
		// Starts the client if needed and asks for an immediate fix instead of waiting for the
		// first periodic one.
		requestLocation();
	}
	
	private void initMapClickEvent() {
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			public boolean onMapPoiClick(MapPoi arg0) {
				// Returning false leaves point-of-interest taps unconsumed.
				return false;
			}

			public void onMapClick(LatLng arg0) {
				// A tap on empty map closes any open info window.
				mBaiduMap.hideInfoWindow();
			}
		});

	}
	
	/**
	 * Called after every successful car load, so each call replaces the marker listener set
	 * before.
	 */
	private void initMarkerClickEvent() {
		// 对Marker的点击
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {

				Bundle extraInfo = marker.getExtraInfo();
				// Reads the CarList that addInfosOverlay stored under "carList" in the marker's
				// extra info.
				final CarList car = (CarList) extraInfo
						.get("carList");
				/**
				 * 创建一个View用于显示在Infowindow里面
				 */
				
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout view = new LinearLayout(preciseFindCarActivity);
				view.setBackgroundResource(R.drawable.location_tips);
				view.setLayoutParams(lp);
				view.setOrientation(LinearLayout.VERTICAL);
				ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				TextView tv1 = new TextView(preciseFindCarActivity);
				TextView tv2 = new TextView(preciseFindCarActivity);
				tv1.setLayoutParams(vlp);
				tv2.setLayoutParams(vlp);
				tv1.setText(car.getDriverName());					
				tv2.setText(car.getCarAddress());
				tv2.setPadding(50, 0, 0, 0);
				view.addView(tv1);
				view.addView(tv2);
				/**
				 * 将marker所在的经纬度的信息转化成屏幕上的坐标
				 */
				LatLng ll = marker.getPosition();
				Point point = mBaiduMap.getProjection().toScreenLocation(ll);
				// The marker position is moved 47 px up in screen coordinates and converted back
				// to LatLng; the InfoWindow below also gets -47 as its y offset.
				point.y -= 47;
				LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(
						point);
				/**
				 * 为弹出的InfoWindow添加点击事件
				 */
				InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), llInfo, -47,
						new InfoWindow.OnInfoWindowClickListener() {
							public void onInfoWindowClick() {
								/**
								 * 隐藏InfoWindow
								 */
								mBaiduMap.hideInfoWindow();
								Intent intent = new Intent(getActivity(), PreciseCarDetailsActivity.class);
								// Hands the tapped car to the details activity under
								// "carList2detail".
								intent.putExtra("carList2detail", car);
								startActivity(intent);
							}
						});
				/**
				 * 显示InfoWindow
				 */
				mBaiduMap.showInfoWindow(mInfoWindow);
				// Returning true consumes the marker click.
				return true;
			}
		});
	}
	
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Fixes arriving before the map exists are dropped, so none of the fields below
			// change.
			if (location == null || mBaiduMap == null){
				return;
			}
			// 构造定位数据
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(mXDirection)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			// 保存当前精确度
			mCurrentAccracy = location.getRadius();
			// 设置定位数据
			mBaiduMap.setMyLocationData(locData);
			// 设置当前位置
			mCurrentLantitude = location.getLatitude();
			mCurrentLongitude = location.getLongitude();
			// Publishes the position app-wide as strings through IApp.
			IApp.get().setlatitude(String.valueOf(mCurrentLantitude));
			IApp.get().setlongitude(String.valueOf(mCurrentLongitude));

			@SuppressWarnings("unused")
			BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
					.fromResource(R.drawable.navi_map_gps_locked);
			// 第一次定位时，将地图位置移动到当前位置
			if (isFristLocation) {
				// Cleared before the query so later periodic fixes only update the position dot.
				isFristLocation = false;
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory
						.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
				//调用中心定位功能
				center2myLoc();
				// The progress dialog opened here is dismissed in getCarListener whatever the
				// outcome.
				preciseFindCarActivity.buildProgressDialog(R.string.pro);
				findCarMap("10000");
			}

		}
	}
	/**
	 * Created on the main thread, so findCarMap and the overlay changes it triggers run there;
	 * message 0 is the only one sent.
	 */
	Handler upDataHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				findCarMap("100");
				break;
			}
		};
	};
	UpDataMapThread upDataThread;
	class UpDataMapThread extends Thread {
		public boolean isRun = true;

		@Override
		public void run() {
			// Each pass sleeps 30 s and then posts message 0 if still running: a thread started at
			// t=0 triggers queries at 30 s, 60 s and so on.
			while (isRun) {
				try {
					Thread.sleep(30000);
				} catch (InterruptedException e) {
					// An interrupt only logs the trace; the loop carries on with its flag check.
					e.printStackTrace();
				}
				if (isRun) {
					upDataHandler.sendEmptyMessage(0);
				}
			}
		}

	};
	
	private void findCarMap(String distance) {
		// A zero latitude or longitude counts as no fix: before the first fix both are 0, so only
		// the failure toast appears.
		if(mCurrentLantitude != 0 && mCurrentLongitude != 0){
			// Coordinates go to the request as strings built by concatenation.
			Task task = new Task(new PreciseFindCarMapReq(
					mCurrentLantitude + "", mCurrentLongitude + "",	distance),
					new PreciseFindCarResp(), getCarListener,
					preciseFindCarActivity);
			TaskThreadGroup.getInstance().execute(task);
		}else{
			IApp.get().log.d("getGoods Lantitude == 0 ");
			preciseFindCarActivity.showToast(R.string.getlocation_failture);
		}
	}
	
	public void addInfosOverlay(List<CarList> carList) {
		// Removes every overlay on the map, so only the newest result set stays visible.
		mBaiduMap.clear();
		for (CarList car : carList) {
			// Positions arrive as strings; a non-numeric value makes Double.valueOf throw
			// NumberFormatException and leaves the loop at that car.
			double lon = Double.valueOf(car.getmLongitude());
			double la = Double.valueOf(car
					.getmLatitude());
			LatLng latLng = new LatLng(la, lon);
			OverlayOptions overlayOptions = new MarkerOptions()
					.position(latLng).icon(mIconMaker).zIndex(5);
			Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);

			Bundle bundle = new Bundle();
			// Key read back by the marker click handler.
			bundle.putSerializable("carList", car);
			marker.setExtraInfo(bundle);
		}

	}

	private OnTaskListener getCarListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int errorNo) {
			if (preciseFindCarActivity != null) {
				// Dismissed before the result is checked, covering success, error and network
				// failure alike.
				preciseFindCarActivity.cancleProgressDialog();
				switch (errorNo) {
				case 200:
					PreciseFindCarResp resp = (PreciseFindCarResp) response;
					switch (resp.rc) {
					case 0:
						//添加车辆到地图
						carArrayList.clear();
						carArrayList.addAll(resp.carArrayList);
						if(carArrayList != null){
							addInfosOverlay(carArrayList);
							initMarkerClickEvent();
						} 
						break;
					default:
						// Sets the app-wide MODE to 177, then shows the server's error text.
						IApp.get().MODE = 177;
						preciseFindCarActivity.showToast(resp.error);
						break;
					}
					break;
				// errorNo 1024 shows the link_net message; any other code is logged and passed to
				// handlerException.
				case 1024:
					preciseFindCarActivity.showToast(R.string.link_net);
					break;
				default:
					IApp.get().log.w(errorNo);
					IApp.get().MODE = 177;
					preciseFindCarActivity.handlerException(errorNo);
					break;
				}
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = null;
		switch (v.getId()) {
		case R.id.title_back_btn:
			preciseFindCarActivity.finish();
			break;
		case R.id.title_car_list:
			// Hides the other fragments through the activity, then adds the list fragment the
			// first time or shows it and refreshes its data afterwards.
			transaction = preciseFindCarActivity.transaction.beginTransaction();
			preciseFindCarActivity.hide(transaction);
			if(preciseFindCarActivity.findCarListFragment == null){
				preciseFindCarActivity.findCarListFragment = new FindCarListFragment(preciseFindCarActivity);
				transaction.add(R.id.fragment_layout, preciseFindCarActivity.findCarListFragment);				
			}else{
				transaction.show(preciseFindCarActivity.findCarListFragment);
				preciseFindCarActivity.findCarListFragment.refreshData();
			}
			transaction.commit();
			break;
		case R.id.button1://中心定位点
			center2myLoc();
			break;
		case R.id.button2://开始定位
			// Re-arming the flag makes the next fix recenter the map and reload cars with "10000".
			isFristLocation = true;
			requestLocation();
			break;
		default:
			break;
		}

	}
	
	private void center2myLoc() {
		// Before any fix this centers on (0, 0), since the stored coordinates start at 0.
		LatLng ll = new LatLng(mCurrentLantitude,
				mCurrentLongitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		mBaiduMap.animateMapStatus(u);
	}
	
	private void requestLocation() {
		// Starts the client if it was stopped, then asks for a fix and shows the locating toast.
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		mLocationClient.requestLocation();
		preciseFindCarActivity.showToast("正在定位...");
	}
	
	@Override
	public void onDestroy() {
		// Drops a pending map-setup retry so it cannot run after the fragment is destroyed.
		handler.removeCallbacksAndMessages(null);
		if (myOrientationListener != null) {
			myOrientationListener.stop();
		}
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		if(mBaiduMap!=null){
			mBaiduMap.setMyLocationEnabled(false);
		}
		if(mMapView!=null){
			mMapView.onDestroy();
		}
		// Nulled so later lifecycle checks skip the destroyed view.
		mMapView = null;
		super.onDestroy();
	}
	
}
