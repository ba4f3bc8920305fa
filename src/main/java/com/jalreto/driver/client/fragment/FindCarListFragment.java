/*
 * Shows a pull-to-refresh list of cars near the device's position, fetched from the server ten at
 * a time. Every refresh starts with a location fix: initMyLocation restarts a LocationClient, and
 * the first fix after each restart (gated by isSendServer) calls findCarList. findCarList sends a
 * PreciseFindCarReq built from start_id, sum, the activity's filter and the coordinates.
 * getCarListener then replaces or appends to carArrayList depending on action and advances
 * start_id. Dialogs, toasts, the filter and the switch to the map fragment all go through the host
 * PreciseFindCarActivity.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.PreciseFindCarActivity;
import com.jalreto.driver.client.adapter.PreciseFindCarListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.PreciseFindCarReq;
import com.jalreto.driver.client.http.protocol.resp.PreciseFindCarResp;
import com.jalreto.driver.client.object.CarList;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FindCarListFragment extends BaseFragment implements
		ListViewEx.IListViewListener, View.OnClickListener {
	/**
	 * 1 makes the next response replace the list and 2 makes it append; onRefresh, refreshData and
	 * onLoadMore set it before requesting.
	 */
	int action = 1;
	/**
	 * Offset of the next page sent to the server, equal to the number of cars already listed.
	 */
	private int start_id = 0;
	private int sum = 10;
	private ArrayList<CarList> carArrayList = new ArrayList<CarList>();
	private PreciseFindCarListAdapter adapter;
	private PreciseFindCarActivity preciseFindCarActivity;
	private ListViewEx carList;
	private TextView  textCityName, textCarNumber;
	private ImageButton imgScree;
	private Button btnMap,btnBack;
	private double mCurrentLantitude;
	private double mCurrentLongitude;
	private LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;
	/**
	 * True until the first fix after initMyLocation has sent a query; later periodic fixes only
	 * update the stored coordinates.
	 */
	private boolean isSendServer = true;

	public FindCarListFragment() {
	}

	public FindCarListFragment(PreciseFindCarActivity preciseFindCarActivity) {
		this.preciseFindCarActivity = preciseFindCarActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (preciseFindCarActivity == null) {
			// The cast requires the host activity to be a PreciseFindCarActivity.
			preciseFindCarActivity = (PreciseFindCarActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_find_car_list,
				container, false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		carList = (ListViewEx) view.findViewById(R.id.list_car);
		carList.setXListViewListener(this);
		carList.setPullLoadEnable(true);
		textCityName = (TextView) view.findViewById(R.id.text_car_city);
		textCarNumber = (TextView) view.findViewById(R.id.text_car_number);
		imgScree = (ImageButton) view.findViewById(R.id.img_scree);
		btnMap = (Button) view.findViewById(R.id.title_car_map);
		btnBack = (Button) view.findViewById(R.id.title_back_btn);
	}

	@Override
	public void initData() {
		adapter = new PreciseFindCarListAdapter(preciseFindCarActivity,
				carArrayList);
		carList.setAdapter(adapter);
		imgScree.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		 btnMap.setOnClickListener(this);
		// This dialog is closed in getCarListener.onResponse.
		preciseFindCarActivity.buildProgressDialog(R.string.pro);
		initMyLocation();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			preciseFindCarActivity.finish();
			break;
		case R.id.title_car_map:
			FragmentTransaction transaction = preciseFindCarActivity.transaction
					.beginTransaction();
			preciseFindCarActivity.hide(transaction);
			// The map fragment is created and added once; later clicks show the existing instance.
			if (preciseFindCarActivity.findCarMapFragment == null) {
				preciseFindCarActivity.findCarMapFragment = new FindCarMapFragment(
						preciseFindCarActivity);
				transaction.add(R.id.fragment_layout,
						preciseFindCarActivity.findCarMapFragment);
			} else {
				transaction.show(preciseFindCarActivity.findCarMapFragment);
			}
			transaction.commit();
			break;
		case R.id.img_scree:
			preciseFindCarActivity.showFilter();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		carList.setFocusable(false);
		carList.setFocusableInTouchMode(false);
		// A refresh gets a new fix first; the query is sent from the location listener, not here.
		initMyLocation();
	}

	@Override
	public void onLoadMore() {
		action = 2;
		// Load more reuses the stored coordinates and current start_id without a new fix.
		findCarList();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		carList.stopRefresh();
		carList.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")
				.format(new Date()));
	}

	void onCompleteLoadMore() {
		carList.stopLoadMore();
	}

	/**
	 * Ends both the pull-down and load-more indicators and stamps the refresh time; each response
	 * branch calls it.
	 */
	private void onLoad() {
		onCompleteRefresh();
		carList.stopRefresh();
		carList.stopLoadMore();
	}

	private OnTaskListener getCarListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			if (preciseFindCarActivity != null) {
				// Closing the dialog before checking status dismisses it on success and on every
				// error.
				preciseFindCarActivity.cancleProgressDialog();
				switch (status) {
				case 200:
					PreciseFindCarResp resp = (PreciseFindCarResp) response;
					switch (resp.rc) {
					case 0:
						carList.setVisibility(View.VISIBLE);
						if (action == 1) {
							if (resp.carArrayList.size() == 0) {
								preciseFindCarActivity
										.showToast(R.string.empty_message);
							}
							// On refresh the offset and list are reset before adding, so 10
							// results leave start_id at 10; a following load more returning 4
							// moves it to 14.
							start_id = 0;
							carArrayList.clear();
						} else if (action == 2) {
							if (resp.carArrayList.size() == 0) {
								preciseFindCarActivity
										.showToast(R.string.more_empty);
							}
						}
						start_id += resp.carArrayList.size();
						carArrayList.addAll(resp.carArrayList);
						adapter.notifyDataSetChanged();
						textCarNumber.setText(resp.carSum);
						onLoad();
						break;
					default:
						preciseFindCarActivity.showToast(resp.error);
						onLoad();
						break;
					}
					break;
				// 1024 is shown as the link_net message; other non-200 statuses go to
				// handlerException.
				case 1024:
					preciseFindCarActivity.showToast(R.string.link_net);
					onLoad();
					break;
				default:
					IApp.get().log.w(status);
					preciseFindCarActivity.handlerException(status);
					onLoad();
					break;
				}
			}
		}
	};

	/**
	 * 刷新数据
	 */
	public void refreshData() {
		action = 1;
		start_id = 0;
		preciseFindCarActivity.buildProgressDialog(R.string.pro);
		initMyLocation();
	}

	/**
	 * 定位初始化
	 */
	private void initMyLocation() {
		IApp.get().log.d("定位初始化");
		// Re-arming the flag makes the next fix send a query, which is how refreshes reach the
		// server.
		isSendServer = true;
		if (mLocationClient != null) {
			// Stopping the previous client keeps one client delivering fixes to this fragment.
			mLocationClient.stop();
		}
		mLocationClient = new LocationClient(preciseFindCarActivity);
		// 注册定位监听函数
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 是否打开Gps
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		// With a 60000 ms span fixes keep arriving, refreshing the coordinates without resending
		// the query once isSendServer is false.
		option.setScanSpan(60000);// 设置发起定位请求的间隔时间，ms
		mLocationClient.setLocOption(option);
		requestLocation();
	}

	/**
	 * 定位监听函数
	 * 
	 */
	private class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				mCurrentLantitude = location.getLatitude();// 获取纬度坐标
				mCurrentLongitude = location.getLongitude();// 获取经度坐标
				// The coordinates are also stored app-wide as strings through IApp.
				IApp.get().setlatitude(mCurrentLantitude + ""); // 保存当前经纬度
				IApp.get().setlongitude(mCurrentLongitude + "");
				if (isSendServer){
					findCarList();
					isSendServer = false;
				}
			}
		}
	}
	/**
	 * 请求定位
	 */
	private void requestLocation() {
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		// Starts the client if needed and asks for a fix at once rather than waiting for the scan
		// interval.
		mLocationClient.requestLocation();
		preciseFindCarActivity.showToast("正在定位...");
	}
	private void findCarList(){
		// A zero latitude or longitude counts as no fix, so no request is sent and a failure toast
		// is shown.
		if (mCurrentLantitude != 0 && mCurrentLongitude != 0) {
			textCityName.setText(preciseFindCarActivity.filterCar.getCityName());
			Task task = new Task(
					new PreciseFindCarReq(start_id, sum, 
							preciseFindCarActivity.filterCar,
							mCurrentLantitude + "", mCurrentLongitude + ""),
					new PreciseFindCarResp(), getCarListener,
					preciseFindCarActivity);
			// The request runs on TaskThreadGroup and its result comes back through
			// getCarListener.
			TaskThreadGroup.getInstance().execute(task);
		} else {
			IApp.get().log.d("getGoods Lantitude == 0 ");
			preciseFindCarActivity.showToast(R.string.getlocation_failture);
		}
	}
	@Override
	public void onDestroy() {
		// Stops the location client before destruction, ending its periodic fixes.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		super.onDestroy();
	}
}
