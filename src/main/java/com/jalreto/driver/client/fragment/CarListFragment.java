/*
 * Shows a paged list of vehicles for one goods record, in one of four states chosen by the
 * launching intent's "carState" extra, with totals shown above the list. Each resume shows a
 * progress dialog and, after a short delay, starts Baidu location; every non-null fix stores the
 * coordinates and calls getData, which sends that state's request through TaskThreadGroup. Replies
 * reach one of four listeners that share the paging fields (action, start_id) and carArrayList
 * with the adapter: a refresh replaces the rows and a load-more appends to them. Start and stop
 * dates from two date pickers narrow the query once both are chosen.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.GetCarListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetCarFinishReq;
import com.jalreto.driver.client.http.protocol.req.GetCarListReq;
import com.jalreto.driver.client.http.protocol.req.GetCarLoadingReq;
import com.jalreto.driver.client.http.protocol.req.GetCarUnloadReq;
import com.jalreto.driver.client.http.protocol.resp.GetCarFinishResp;
import com.jalreto.driver.client.http.protocol.resp.GetCarListResp;
import com.jalreto.driver.client.http.protocol.resp.GetCarLoadingResp;
import com.jalreto.driver.client.http.protocol.resp.GetCarUnloadResp;
import com.jalreto.driver.client.object.CarList;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves as the pull-to-refresh and load-more listener for ListViewEx, and as the click handler
 * for the back button, the filter button and the two date fields.
 */
public class CarListFragment extends BaseFragment implements
		ListViewEx.IListViewListener, View.OnClickListener {

	private ListViewEx carList;
	private Button btnBack, btnSelect;
	/**
	 * 1 means the next reply replaces the list (refresh), 2 means it is appended (load more);
	 * every listener reads this to decide whether to clear carArrayList.
	 */
	int action = 1;
	private GetCarListAdapter listAdapter;
	/**
	 * start_id is the offset sent with the next request and always equals the rows loaded so far;
	 * sum is the page size. Example: a refresh returning 10 rows leaves start_id at 10, and a
	 * load-more returning 4 leaves it at 14.
	 */
	private int start_id = 0;
	private int sum = 10;
	/**
	 * Kept as strings for the request objects; they stay null until the first fix, so upData,
	 * onRefresh or onLoadMore called before that send null coordinates.
	 */
	String latitude,
			longitude;
	/**
	 * The same instance is handed to the adapter, so listeners change it in place and then call
	 * notifyDataSetChanged.
	 */
	private ArrayList<CarList> carArrayList = new ArrayList<CarList>();
	private MyCarLocationListener mMyLocationListener;

	private LocationClient mLocationClient;
	private int carState;

	private String goodsId;

	/**
	 * Holds the delayed location start posted in onResume so that onPause can cancel it.
	 */
	Handler handler = new Handler();

	private TextView textCarTitle,
			textCarSum,
			textAmountWeight,
			textShifaWeight,
			textShifaTitle,
			textYujiTitle,
			textStartData,
			textStopData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View rootview = inflater.inflate(R.layout.fragment_car_list, container,
				false);
		initView(rootview);
		initData();

		return rootview;
	}

	@Override
	public void initView(View view) {
		carList = (ListViewEx) view.findViewById(R.id.list_car);
		carList.setXListViewListener(this);
		// Enables the pull-up gesture that leads to onLoadMore.
		carList.setPullLoadEnable(true);

		textCarTitle = (TextView) view.findViewById(R.id.text_car_list_title);
		textCarSum = (TextView) view.findViewById(R.id.text_car_list_sum);
		btnBack = (Button) view.findViewById(R.id.title_back_btn);
		textAmountWeight = (TextView) view.findViewById(R.id.text_amount_weight);
		textShifaWeight = (TextView) view.findViewById(R.id.text_shiji_weight);
		textShifaTitle = (TextView) view.findViewById(R.id.text_shiji_title);
		textYujiTitle = (TextView) view.findViewById(R.id.text_yuji_title);


		textStartData = (TextView) view.findViewById(R.id.text_start_data);
		textStopData = (TextView) view.findViewById(R.id.text_stop_data);
		btnSelect = (Button) view.findViewById(R.id.btn_select);

		// The adapter receives this fragment and the shared list.
		listAdapter = new GetCarListAdapter(this, carArrayList);
		carList.setAdapter(listAdapter);

		btnBack.setOnClickListener(this);
		btnSelect.setOnClickListener(this);
		textStartData.setOnClickListener(this);
		textStopData.setOnClickListener(this);
	}
	
	/**
	 * Used for the loading and unloading states, which show no actual-weight row.
	 */
	void hideShiFaView(){
		textShifaWeight.setVisibility(View.GONE);
		textShifaTitle.setVisibility(View.GONE);
	}
	
	void showShiFaView(){
		textShifaWeight.setVisibility(View.VISIBLE);
		textShifaTitle.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {

		Intent intent = getActivity().getIntent();
		// A missing extra gives 0, which selects the plain vehicle list in getData.
		carState = intent.getIntExtra("carState", 0);
		goodsId = intent.getStringExtra("id");
	}

	private void initMyLocation() {
		IApp.get().log.d("定位初始化");
		// On later resumes the client already exists, so only a fresh fix is asked for and no
		// second listener is registered.
		if (mLocationClient != null) {
			requestLocation();
			return;
		}
		mLocationClient = new LocationClient(getActivity());
		mMyLocationListener = new MyCarLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);//打开gps
		// Requests coordinates in Baidu's bd09ll system; these are what end up in latitude and
		// longitude.
		option.setCoorType("bd09ll"); // 设置坐标类型
		mLocationClient.setLocOption(option);
		requestLocation();
	}

	private void requestLocation() {
		// start() is called only once; the result of requestLocation() arrives later on
		// MyCarLocationListener, not here.
		if (!mLocationClient.isStarted())
			mLocationClient.start();
		mLocationClient.requestLocation();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resets paging before the fix arrives, so the fetch it triggers replaces the list instead
		// of appending.
		action = 1;
		start_id = 0;
	  
		((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
	

		// The 500 ms delay is removed again by onPause if the fragment is left sooner.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				
				initMyLocation();

			}
		}, 500);

	}
	
	
	@Override
	public void onPause() {
		// Passing null drops every pending callback, so location never starts after the fragment
		// has been paused.
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	/**
	 * Reloads from the first page with the coordinates already held, without waiting for a new
	 * fix; run by the filter button.
	 */
	public void upData(){
		action = 1;
		start_id = 0;
		((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
		getData();
	}

	void getData(){
		// Both dates stay empty unless both fields carry a tag from the picker. Example: with only
		// a start date chosen, both are sent as "".
		String startData="" ,stopData="" ;
		if(textStartData.getTag() != null&& textStopData.getTag() != null){
			startData = textStartData.getText().toString();
			stopData = textStopData.getText().toString();
		}
		// carState picks the request: 0 list, 1 unloading, 2 loading, 3 finished; any other value
		// sends no request.
		switch (carState) {

		case 0:
			getCarList(startData,stopData);
			break;
		case 1:
			getCarUnload(startData,stopData);
			break;
		case 2:
			getCarLoading(startData,stopData);
			break;
		case 3:
			getCarFinish(startData,stopData);
			break;
		default:
			break;
		}

	}
	
	
	/**
	 * Each of the four senders builds its request from goodsId, the current offset and page size,
	 * the coordinates and the date range, pairs it with an empty response object and its listener,
	 * and queues it on TaskThreadGroup.
	 */
	void getCarList(String startData,String stopData){
		Task task = new Task(new GetCarListReq(goodsId, start_id, sum,
				longitude, latitude,startData,stopData), new GetCarListResp(),
				getCarListListener, (BaseActivity) getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}
	void getCarLoading(String startData,String stopData){
		Task task = new Task(new GetCarLoadingReq(goodsId, start_id, sum,
				longitude, latitude,startData,stopData), new GetCarLoadingResp(),
				getLoadingListListener, (BaseActivity) getActivity());
		TaskThreadGroup.getInstance().execute(task);
	}
	void getCarUnload(String startData,String stopData){
		Task task = new Task(new GetCarUnloadReq(goodsId,
				start_id, sum, longitude, latitude,startData,stopData),
				new GetCarUnloadResp(), getUnloadListListener,
				(BaseActivity) getActivity());

		TaskThreadGroup.getInstance().execute(task);		
	}
	void getCarFinish(String startData,String stopData){
		Task task = new Task(new GetCarFinishReq(goodsId, start_id,  
				sum, longitude, latitude,startData,stopData),
				new GetCarFinishResp(), getFinshCarListener,
				(BaseActivity) getActivity());

		TaskThreadGroup.getInstance().execute(task);		
	}

	OnTaskListener getCarListListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int statusCode) {
			// Returns before touching views when the fragment is detached from its activity; after
			// that the progress dialog is always dismissed.
			if (getActivity() == null)
				return;
			((BaseActivity) getActivity()).cancleProgressDialog();
			// 200 with rc 0 is success, 200 with any other rc shows the server's error text, 1024
			// shows a network message, and anything else goes to handlerException; every branch
			// ends with onLoad so the list's indicators stop.
			switch (statusCode) {
			case 200:
				GetCarListResp carListResp = (GetCarListResp) response;
				switch (carListResp.rc) {
				case 0:
					carList.setVisibility(View.VISIBLE);
					// The list is cleared only here, once the reply arrives, so the old rows stay
					// visible while a refresh is in flight.
					if (action == 1) {
						if (carListResp.arrayList.size() == 0)
							((BaseActivity) getActivity())
									.showToast(R.string.empty_message);
						start_id = 0;
						carArrayList.clear();
					} else if (action == 2) {
						// An empty load-more page leaves start_id and the rows unchanged, so the
						// next load-more asks for the same offset.
						if (carListResp.arrayList.size() == 0)
							((BaseActivity) getActivity())
									.showToast(R.string.more_empty);
					}
					showShiFaView();
					textCarTitle.setText(getActivity().getString(R.string.grabSingleCar));
					// Example: with 14 rows loaded and 3 returned, start_id becomes 17, matching
					// the list size after addAll.
					start_id = start_id + carListResp.arrayList.size();
					carArrayList.addAll(carListResp.arrayList);
					// The count and weights are totals from the server, not counts of the rows
					// shown.
					textCarSum.setText(carListResp.sum);
					textAmountWeight.setText(carListResp.amountWeight);
					textShifaWeight.setText(carListResp.shijiWeight);
					
					listAdapter.notifyDataSetChanged();
					onLoad();

					break;
				default:
					((BaseActivity) getActivity()).showToast(carListResp.error);
					onLoad();
					break;
				}
				break;
			case 1024:
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				onLoad();
				break;
			default:
				IApp.get().log.w(statusCode);
				((BaseActivity) getActivity()).handlerException(statusCode);
				onLoad();
				break;
			}
		}

	};

	/**
	 * Listener for the loading state: same flow as the list listener, but it hides the
	 * actual-weight row and relabels the estimated-weight title.
	 */
	OnTaskListener getLoadingListListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int statusCode) {
			if (getActivity() == null)
				return;
			((BaseActivity) getActivity()).cancleProgressDialog();
			switch (statusCode) {
			case 200:
				GetCarLoadingResp carListResp = (GetCarLoadingResp) response;
				switch (carListResp.rc) {
				case 0:
					carList.setVisibility(View.VISIBLE);
					if (action == 1) {
						if (carListResp.arrayList.size() == 0)
							((BaseActivity) getActivity())
									.showToast(R.string.empty_message);
						start_id = 0;
						carArrayList.clear();
					} else if (action == 2) {
						if (carListResp.arrayList.size() == 0)
							((BaseActivity) getActivity())
									.showToast(R.string.more_empty);
					}
					hideShiFaView();
					textAmountWeight.setText(carListResp.amountWeight);
					textYujiTitle.setText(getActivity().getString(R.string.shifaliang));
					textCarTitle.setText(getActivity().getString(R.string.loadingCar));
					textCarSum.setText(carArrayList.size() + "");
					start_id = start_id + carListResp.arrayList.size();
					carArrayList.addAll(carListResp.arrayList);
					textCarSum.setText(carListResp.sum);

					listAdapter.notifyDataSetChanged();
					onLoad();

					break;
				default:
					((BaseActivity) getActivity()).showToast(carListResp.error);
					onLoad();
					break;
				}
				break;
			case 1024:
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				onLoad();
				break;
			default:
				IApp.get().log.w(statusCode);
				((BaseActivity) getActivity()).handlerException(statusCode);
				onLoad();
				break;
			}
		}

	};
	/**
	 * Listener for the unloading state: hides the actual-weight row and shows only the server's
	 * count and total weight.
	 */
	OnTaskListener getUnloadListListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int statusCode) {
			if (getActivity() == null)
				return;
			((BaseActivity) getActivity()).cancleProgressDialog();
			switch (statusCode) {
			case 200:
				GetCarUnloadResp carListResp = (GetCarUnloadResp) response;
				switch (carListResp.rc) {
				case 0:
					carList.setVisibility(View.VISIBLE);
					if (action == 1) {
						if (carListResp.arrayList.size() == 0)
							((BaseActivity) getActivity())
									.showToast(R.string.empty_message);
						start_id = 0;
						carArrayList.clear();
					} else if (action == 2) {
						if (carListResp.arrayList.size() == 0)
							((BaseActivity) getActivity())
									.showToast(R.string.more_empty);
					}
					hideShiFaView();
					textCarTitle.setText(getActivity().getString(R.string.unloadCar));
					textCarSum.setText(carArrayList.size() + "");
					start_id = start_id + carListResp.arrayList.size();
					carArrayList.addAll(carListResp.arrayList);
					textCarSum.setText(carListResp.sum);
					textAmountWeight.setText(carListResp.amountWeight);
					listAdapter.notifyDataSetChanged();
					onLoad();

					break;
				default:
					((BaseActivity) getActivity()).showToast(carListResp.error);
					onLoad();
					break;
				}
				break;
			case 1024:
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				onLoad();
				break;
			default:
				IApp.get().log.w(statusCode);
				((BaseActivity) getActivity()).handlerException(statusCode);
				onLoad();
				break;
			}
		}

	};
	/**
	 * Listener for the finished state: shows both weight rows, relabels both titles, and fills the
	 * second row from loadingWeight.
	 */
	OnTaskListener getFinshCarListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int statusCode) {
			if (getActivity() == null)
				return;
			((BaseActivity) getActivity()).cancleProgressDialog();
			switch (statusCode) {
			case 200:
				GetCarFinishResp carListResp = (GetCarFinishResp) response;
				switch (carListResp.rc) {
				case 0:
					carList.setVisibility(View.VISIBLE);
					if (action == 1) {
						if (carListResp.arrayList.size() == 0)
							((BaseActivity) getActivity())
									.showToast(R.string.empty_message);
						start_id = 0;
						carArrayList.clear();
					} else if (action == 2) {
						if (carListResp.arrayList.size() == 0)
							((BaseActivity) getActivity())
									.showToast(R.string.more_empty);
					}
					showShiFaView();
					textCarTitle.setText(getActivity().getString(R.string.finishCar));
					start_id = start_id + carListResp.arrayList.size();
					carArrayList.addAll(carListResp.arrayList);
					textCarSum.setText(carListResp.sum);
					// Titles are set on every success because the same text views are shared by
					// all four states.
					textYujiTitle.setText(getActivity().getString(R.string.jiaohuoliang));
					textShifaTitle.setText(getActivity().getString(R.string.zhuangcheliang));
					textAmountWeight.setText(carListResp.amountWeight);
					textShifaWeight.setText(carListResp.loadingWeight);
					

					listAdapter.notifyDataSetChanged();
					onLoad();

					break;
				default:
					((BaseActivity) getActivity()).showToast(carListResp.error);
					onLoad();
					break;
				}
				break;
			case 1024:
				((BaseActivity) getActivity()).showToast(R.string.link_net);
				onLoad();
				break;
			default:
				IApp.get().log.w(statusCode);
				((BaseActivity) getActivity()).handlerException(statusCode);
				onLoad();
				break;
			}
		}

	};

	@Override
	public void onRefresh() {

		// A pull-down restarts from offset 0 with the coordinates already held, without a new
		// location fix.
		action = 1;
		start_id = 0;
		carList.setFocusable(false);
		carList.setFocusableInTouchMode(false);

		getData();

	}

	@Override
	public void onLoadMore() {
		// start_id is left as is, so the request continues after the rows already loaded.
		action = 2;
		getData();
	}

	/**
	 * Stops both indicators, since it is called from every reply branch without knowing which
	 * gesture started the request.
	 */
	private void onLoad() {
		onCompleteRefresh();
		carList.stopRefresh();
		carList.stopLoadMore();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		carList.stopRefresh();
		// Stamps the list header with the local time of the latest completed request.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String date = dateFormat.format(new Date());
		// 设置上次刷新的时间
		carList.setRefreshTime(date);
	}

	void onCompleteLoadMore() {
		carList.stopLoadMore();
	}

	@Override
	public void onClick(View v) {
		
		// Back closes the host activity; the date fields open a picker; the filter button reloads
		// from the first page.
		switch (v.getId()) {
		case R.id.title_back_btn:
			getActivity().finish();
			break;

		case R.id.text_start_data:
			seleRunTime(textStartData);
			break;

		case R.id.text_stop_data:
			seleRunTime(textStopData);
			
			break;
		case R.id.btn_select:
			upData();
			
			break;
		default:
			break;
		}
	}

	// 定位结果回调
	private class MyCarLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null location is ignored and sends no request; each non-null fix starts a fetch
			// with the paging state already set by the caller.
			if (location != null) {

				latitude = Double.toString(location.getLatitude());
				longitude = Double.toString(location.getLongitude());
				getData();
			}

		}
	}

	@Override
	public void onDestroy() {
		// The client exists only after initMyLocation has run, hence the null check.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		super.onDestroy();
	}
	
	void seleRunTime(final TextView textData){

		// The picker opens on today's date; DatePicker and Calendar both count months from 0, so
		// the month is passed to c.set unchanged. Example: picking March 5 arrives as month 2 and
		// is shown as yyyy-03-05.
		final Calendar c = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
				c.set(year, month, dayOfMonth);
				textData.setText(DateFormat.format("yyyy-MM-dd", c));
				// marks the field as chosen so getData() uses it
				textData.setTag(1);
			
			} 
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
		c.get(Calendar.DAY_OF_MONTH));

		dialog.show();
	}

	
}
