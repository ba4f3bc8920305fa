/*
 * Shows a Baidu map centred on the driver's position and puts a marker on it for each goods record
 * returned by a nearby-goods request; tapping a marker opens a popup that leads to the goods
 * detail screen. initView polls until the MapView gives a BaiduMap, then starts location, the
 * orientation listener and the map click handler. The first location fix centres the map and calls
 * getGoods, whose response goes to getGoodsListener, which redraws the markers. The location
 * callback and the orientation callback both write the shared latitude, longitude, accuracy and
 * direction fields, and getGoods reads the coordinates from them.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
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
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.goodssource.FindGoodsDetail;
import com.jalreto.driver.client.activity.user.MainActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.Goods;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DriverFindGoodsMapReq;
import com.jalreto.driver.client.http.protocol.resp.DriverFindGoodsListResp;
import com.jalreto.driver.client.view.MyOrientationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         货源地图
 */
@SuppressLint("ValidFragment")
public class MianFeiGoodsMapFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Set in initView and nulled in onDestroy, which is why the lifecycle methods check it for
	 * null.
	 */
	MapView mMapView;
	// 地图相关
	private BaiduMap mBaiduMap;
	// 定位相关
	private LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;
	/**
	 * Accuracy radius of the latest fix, reused by the orientation callback so that heading
	 * updates keep the last known accuracy.
	 */
	private float mCurrentAccracy;
	private MyOrientationListener myOrientationListener;
	private boolean isFirstLoc = true;// 是否首次定位

	private boolean isRequest = false;

	private int mPosition = 0;

	/**
	 * Holds the goods from the last successful response; it is cleared and refilled on each reply,
	 * not appended to.
	 */
	List<Goods> goodsList = new ArrayList<Goods>();

	private BitmapDescriptor mIconMaker;
	// 覆盖物相关
	private Marker mMarkerA;
	private InfoWindow mInfoWindow;

	BitmapDescriptor bdA = BitmapDescriptorFactory
			.fromResource(R.drawable.map_1);

	Handler handler = new Handler();
	/**
	 * Reset to true in initView, so each newly built view gets one centring and one goods request,
	 * on its first fix.
	 */
	private volatile boolean isFristLocation = true;

	private int mCurrentStyle = 0;

	private String userId = "";

	/**
	 * Supplies the shared map status, the fragment manager, hide() and the list fragment slot, and
	 * serves as the Context for the popup views.
	 */
	private MainActivity mainActivity;
	/**
	 * 0 here means no fix has arrived yet, and getGoods refuses to send a request in that case.
	 */
	private double mCurrentLantitude;
	private double mCurrentLongitude;

	/**
	 * The system uses this constructor when it recreates the fragment; onCreateView then takes
	 * mainActivity from getActivity().
	 */
	public MianFeiGoodsMapFragment() {
	}

	@SuppressLint("ValidFragment")
	public MianFeiGoodsMapFragment(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mainActivity == null) {
			mainActivity = (MainActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_delivergoods,
				container, false);
		initData();
		initView(rootview);
		return rootview;

	}

	/**
	 * 初始化界面
	 * 
	 * @param view
	 */
	@Override
	public void initView(View view) {
		isFristLocation = true;

		mMapView = (MapView) view.findViewById(R.id.bmapsView);
		((TextView) view.findViewById(R.id.title)).setText(R.string.zixun);
		Button other = (Button) view.findViewById(R.id.right);
		other.setVisibility(View.VISIBLE);
		other.setBackgroundResource(R.drawable.bt_ima_list);
		view.findViewById(R.id.right).setOnClickListener(this);
		view.findViewById(R.id.button1).setOnClickListener(this);
		view.findViewById(R.id.button2).setOnClickListener(this);
		userId = IApp.get().getUserId_2();

		mIconMaker = BitmapDescriptorFactory
				.fromResource(R.drawable.map_sup_1);
		
		// 地图可能尚未就绪，每 500ms 重试一次
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mBaiduMap = mMapView.getMap();
				// Order matters: initMyLocation creates mLocationClient, which the isStarted check
				// below needs, and the orientation listener must be built before start().
				if (mBaiduMap != null) {
					// Opens the map at the status held by the activity, so it matches what the
					// activity last set.
					mBaiduMap.setMapStatus(mainActivity.msu);
					// 初始化
					initMyLocation();

					mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
					// requestLocation has normally started the client already, so this check
					// usually does nothing.
					if (!mLocationClient.isStarted()) {
						mLocationClient.start();
					}
					initOritationListener();
					myOrientationListener.start();
					initMapClickEvent();
				} else {
					// Posts this same runnable again, so polling goes on until getMap() returns
					// non-null; onDestroy removes any pending post.
					handler.postDelayed(this, 500);
				}
			}
		}, 500);
		((BaseActivity) getActivity()).showToast("正在定位...");
	}

	@Override
	public void initData() {

	}

	/**
	 * 获取附近货源
	 */
	private void getGoods() {
		IApp.get().log.d("getGoods  begin");
		// Both coordinates start at 0.0, so before the first onReceiveLocation this branch shows a
		// failure toast instead of sending a request.
		if (0 != mCurrentLantitude && 0 != mCurrentLongitude) {
			((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
			// Coordinates are sent as decimal strings, e.g. 31.23 becomes "31.23"; the third
			// argument "1" is passed as is.
			Task task = new Task(new DriverFindGoodsMapReq(mCurrentLantitude+""
					,
					mCurrentLongitude+"", "1"),
					new DriverFindGoodsListResp(), getGoodsListener,
					(BaseActivity) getActivity());
			// The request runs on the task thread group; its result comes back through
			// getGoodsListener.
			TaskThreadGroup.getInstance().execute(task);

		} else {
			IApp.get().log.d("getGoods Lantitude == 0 ");
			((BaseActivity) getActivity()).showToast(R.string.getlocation_failture);

		}

	}
	
	/**
	 * Tapping empty map closes any open goods popup; POI taps return false, so they are not
	 * consumed.
	 */
	private void initMapClickEvent() {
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
	/*
	 * 设置标志点的点击事件
	 */
	private void initMarkerClickEvent() {
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				// 获得marker中的数据
				final Goods goods = (Goods) marker.getExtraInfo().get("goods");
				// Builds the popup in code: the pickup address on the first line and the remaining
				// weight, indented 50 px, on the second.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				LinearLayout view = new LinearLayout(mainActivity);
				view.setBackgroundResource(R.drawable.location_tips);
				view.setLayoutParams(lp);
				view.setOrientation(LinearLayout.VERTICAL);
				android.view.ViewGroup.LayoutParams vlp = new android.view.ViewGroup.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				TextView tv1 = new TextView(mainActivity);
				TextView tv2 = new TextView(mainActivity);

				tv1.setLayoutParams(vlp);
				tv2.setLayoutParams(vlp);
				tv1.setText(goods.getStartDetailAddress());
				tv2.setText("货物余量：" + goods.getYuhuoWeight() + "");
				tv2.setPadding(50, 0, 0, 0);
				view.addView(tv1);
				view.addView(tv2);

				final LatLng ll = marker.getPosition();
				
				// The marker position is turned into a screen point, moved 47 px up and turned
				// back into a LatLng, so the popup sits above the icon; the -47 y offset passed
				// below moves it further.
				Point p = mBaiduMap.getProjection().toScreenLocation(ll);
				p.y -= 47;
				LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
				InfoWindow mInfoWindow = new InfoWindow(
						BitmapDescriptorFactory.fromView(view), llInfo, -47,
						new InfoWindow.OnInfoWindowClickListener() {

							@Override
							public void onInfoWindowClick() {
								mBaiduMap.hideInfoWindow();
								Intent i = new Intent(mainActivity, FindGoodsDetail.class);
								i.putExtra("goodslist2detail", goods.getId());
								// Passes the goods id under "goodslist2detail", with request code
								// 1100.
								startActivityForResult(i, 1100);
							}
						});
				mBaiduMap.showInfoWindow(mInfoWindow);
				// Returning true consumes the click, so the map does not handle it further.
				return true;
			}
		});
	}

	/**
	 * 添加覆盖物
	 * 
	 * @param goodsList
	 */
	public void addInfosOverlay(List<Goods> goodsList) {

		// clear() removes all overlays, so every response replaces the previous markers instead of
		// adding to them.
		mBaiduMap.clear();
		for (Goods goods : goodsList) {
			// 位置
			double lon = Double.valueOf(goods.getStartLongitude());
			// Coordinates arrive as strings; a null or non-numeric value makes Double.valueOf
			// throw, and the markers after it are not added.
			double la = Double.valueOf(goods.getStartLatitude());
			LatLng latLng = new LatLng(la, lon);
			// 构建Marker图标
			OverlayOptions overlayOptions = new MarkerOptions().position(latLng)

			.icon(mIconMaker).zIndex(5);
			Marker marker = (Marker) (mBaiduMap.addOverlay(overlayOptions));
			Bundle bundle = new Bundle();
			bundle.putSerializable("goods", goods);
			// The Goods object is stored in the marker's Bundle under "goods", which is where the
			// marker click handler reads it from.
			marker.setExtraInfo(bundle);
		}

	}

	/**
	 * 初始化方向感应器
	 */
	private void initOritationListener() {
		// 方向传感器初始化

		myOrientationListener = new MyOrientationListener(mainActivity);
		// Each heading change rebuilds the location data from the stored coordinates and accuracy,
		// so the arrow rotates without waiting for a new fix; before the first fix those
		// coordinates are 0.
		myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
			@Override
			public void onOrientationChanged(float x) {
				mXDirection = (int) x;

				// 构造定位数据
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(mCurrentAccracy)
						// 设置定位数据的方向信息.
						.direction(mXDirection).latitude(mCurrentLantitude)
						.longitude(mCurrentLongitude).build();
				// 设置定位数据
				mBaiduMap.setMyLocationData(locData);
				BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
						.fromResource(R.drawable.navi_map_gps_locked);
			}
		});
	}

	/**
	 * Last heading in whole degrees, written by the orientation callback and read by the location
	 * listener.
	 */
	private int mXDirection;

	/**
	 * 初始化定位相关代码
	 */
	private void initMyLocation() {
		IApp.get().log.d("定位初始化");
		// 定位初始化
		mLocationClient = new LocationClient(mainActivity);
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		// 设置定位的相关配置
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开Gps
		// bd09ll is Baidu's latitude/longitude coordinate system, the one the map uses.
		option.setCoorType("bd09ll");// 设置坐标类型
		// 60000 ms gives one fix per minute; each fix updates the stored coordinates, but only the
		// first one triggers a goods request.
		option.setScanSpan(60000);// 设置发起请求时间
		mLocationClient.setLocOption(option);
		requestLocation();
	}
	
	/**
	 * Animates to the stored coordinates, which are (0, 0) until the first fix.
	 */
	private void center2myLoc() {
		LatLng ll = new LatLng(mCurrentLantitude, mCurrentLongitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		mBaiduMap.animateMapStatus(u);
	}

	/**
	 * 设置请求
	 */
	private void requestLocation() {
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		mLocationClient.requestLocation();
		((BaseActivity) getActivity()).showToast("正在定位...");
	}
	/**
	 * Hides the activity's fragments in the same transaction before switching. The first tap on
	 * the list button creates the list fragment and adds it to the back stack; later taps add it
	 * and show it again.
	 */
	@Override
	public void onClick(View v) {
		FragmentTransaction ft = mainActivity.fragmentManager
				.beginTransaction();
		mainActivity.hide(ft);
		switch (v.getId()) {
		case R.id.right:
			if (mainActivity.goodsListFragment == null) {
				mainActivity.goodsListFragment = new MianFeiGoodsListFragment(mainActivity);
				ft.addToBackStack(null);
				ft.add(R.id.layout_main_context, mainActivity.goodsListFragment);
			} else {
				ft.add(R.id.layout_main_context, mainActivity.goodsListFragment);
				ft.show(mainActivity.goodsListFragment);
			}
			ft.commit();
			break;
		case R.id.button1:
			center2myLoc();
			break;
		// Fetches the goods again using the stored position.
		case R.id.button2:
			getGoods();
		default:
			break;
		}
	}

	/**
	 * Acts only while the fragment is attached, since getActivity() is non-null only then. HTTP
	 * 200 with rc 0 replaces the list and the markers, then installs the marker click handler; any
	 * other rc shows resp.error; 1024 shows the network toast; any other code goes to
	 * handlerException.
	 */
	OnTaskListener getGoodsListener = new OnTaskListener() {

		@Override
		public void onResponse(Response reponse, int resultCode) {
			if (getActivity() != null) {
				((BaseActivity) getActivity()).cancleProgressDialog();
				switch (resultCode) {
				case 200:
					DriverFindGoodsListResp resp = (DriverFindGoodsListResp) reponse;
					switch (resp.rc) {
					case 0:
						IApp.get().log.d("resp.goodss" + resp.goodss.toString());
						goodsList.clear();
						goodsList.addAll(resp.goodss);
						IApp.get().log.d("goodsList" + goodsList.toString());
						if (goodsList != null) {
							addInfosOverlay(goodsList);
							// The click listener is set after the markers exist, because it reads
							// each marker's extra info.
							initMarkerClickEvent();
						}
						break;
					default:
						
						IApp.get().MODE = 177;
						((BaseActivity) getActivity()).showToast(resp.error);
						break;
					}
					break;
				case 1024:
					
					((BaseActivity) getActivity()).showToast(R.string.link_net);
					break;
				default:
					IApp.get().log.w(resultCode);
					IApp.get().MODE = 177;
					((BaseActivity) getActivity()).handlerException(resultCode);
					break;
				}
			}
		}
	};

	/**
	 * Forwards the pause to the MapView, which needs the host's lifecycle calls.
	 */
	@Override
	public void onPause() {
		if (mMapView != null) {
			mMapView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (mMapView != null) {
			mMapView.onResume();
		}
		super.onResume();
	}

	/**
	 * Pending retries are removed first, so the polling runnable cannot run against a destroyed or
	 * null map. Then the sensor and the location client are stopped, the location layer is turned
	 * off and the map is destroyed.
	 */
	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		if (myOrientationListener != null) {
			myOrientationListener.stop();
		}
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		if (mBaiduMap != null) {
			mBaiduMap.setMyLocationEnabled(false);
		}
		if (mMapView != null) {
			mMapView.onDestroy();
		}

		mMapView = null;
		super.onDestroy();
	}


	/**
	 * 定位监听
	 * 
	 */
	public class MyLocationListener implements BDLocationListener {

		/**
		 * Ignores fixes that arrive before the map is ready. Each fix updates the location layer,
		 * the stored coordinates and the app-wide latitude and longitude strings.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null || mBaiduMap == null) {
				return;
			}
			// 设置定位数据
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 设置定位数据的方向信息.
					.direction(mXDirection)

					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mCurrentAccracy = location.getRadius();
			mBaiduMap.setMyLocationData(locData);

			mCurrentLantitude = location.getLatitude();
			mCurrentLongitude = location.getLongitude();
			IApp.get().setlatitude(mCurrentLantitude + "");
			IApp.get().setlongitude(mCurrentLongitude + "");

			BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
					.fromResource(R.drawable.navi_map_gps_locked);

			// Only the first fix after initView centres the map and loads goods; later fixes every
			// 60 s only move the location marker.
			if (isFristLocation) {
				isFristLocation = false;

				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);

				// Animates again to the same point that was just set above.
				center2myLoc();
				getGoods();
			}
		}
	}

}
