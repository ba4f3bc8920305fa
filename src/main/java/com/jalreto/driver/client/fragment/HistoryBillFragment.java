/*
 * Shows the user's past orders as a paged pull-to-refresh list, following the same request and
 * merge cycle as the in-progress list. getHistoryBill sends start_id and sum in a Task, and
 * getMainStatusListener either replaces historyArrayList or appends to it, depending on the action
 * value set before the request. Unlike the in-progress list, all list wiring happens in initView
 * and initData does nothing. Each resume and each pull-down restart at offset 0, and load-more
 * continues from the current offset.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.HistoryBillAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetHistoryReq;
import com.jalreto.driver.client.http.protocol.resp.GetHistoryResp;
import com.jalreto.driver.client.object.HistoryBill;
import com.jalreto.driver.client.view.ListViewEx;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HistoryBillFragment extends BaseFragment implements ListViewEx.IListViewListener{
	
	private ListViewEx historyBillList;
	
	private HistoryBillAdapter listAdapter;
	//操作类型 1:下拉刷新    2:上滑加载
	int action = 1;
	/**
	 * Offset of the next page; each successful reply adds its row count.
	 */
	private int start_id = 0;
	/**
	 * Page size sent with every request.
	 */
	private int sum = 10;
	
	/**
	 * Rows handed to the adapter; the listener changes this same instance before calling
	 * notifyDataSetChanged.
	 */
	ArrayList<HistoryBill> historyArrayList = new ArrayList<HistoryBill>();
	private BaseActivity mainActivity;
	
	public HistoryBillFragment(){
	}
	
	/**
	 * Stores the activity used for toasts and requests; otherwise onCreateView takes it from
	 * getActivity().
	 */
	public HistoryBillFragment(BaseActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mainActivity == null) {
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_history_bill, container, false);
		initView(rootview);
		initData();
		return rootview;
	}
	
	@Override
	public void initView(View view) {
		historyBillList = (ListViewEx)view.findViewById(R.id.list_history_bill);
		// The adapter is built here with mainActivity, so onCreateView must resolve mainActivity
		// before calling initView.
		listAdapter = new HistoryBillAdapter(mainActivity, historyArrayList);
		historyBillList.setXListViewListener(this);
		historyBillList.setPullLoadEnable(true);
		historyBillList.setAdapter(listAdapter);
	}
	
	@Override
	public void initData() {
	}
	
	/**
	 * 请求历史订单
	 */
	void getHistoryBill() {

		// The reply for this request is delivered to getMainStatusListener.
		Task task = new Task(new GetHistoryReq(start_id, sum), new GetHistoryResp(), getMainStatusListener, mainActivity);

		TaskThreadGroup.getInstance().execute(task);
	}
	OnTaskListener getMainStatusListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int responseCode) {
			// Without an activity the reply is ignored, because every branch below uses it.
			if (null == mainActivity) {
				return;
			}
			switch (responseCode) {
			case HttpURLConnection.HTTP_OK:
				GetHistoryResp resp = (GetHistoryResp) response;
				switch (resp.rc) {
				case 0:

					historyBillList.setVisibility(View.VISIBLE);

					// Refresh clears the rows and resets the offset before adding; a load-more
					// that brings no rows shows the no-more toast and keeps what is listed.
					if (action == 1) {
						resp.arrayList.size();
						start_id = 0;
						historyArrayList.clear();
					} else if (action == 2) {
						if (resp.arrayList.size() == 0) {
							((BaseActivity)HistoryBillFragment.this.getActivity()).showToast(R.string.more_empty);
						}
					}
					// Example: after a 10-row refresh start_id is 10; a following load-more of 4
					// rows makes it 14.
					start_id += resp.arrayList.size();

					historyArrayList.addAll(resp.arrayList);
					listAdapter.notifyDataSetChanged();

					onLoad();

					break;
				default:
					mainActivity.showToast(resp.error);
					onLoad();
					break;
				}
				break;
			// Code 1024 is handled apart from the HTTP codes and shows the link_net message.
			case 1024:
				mainActivity.showToast(R.string.link_net);
				onLoad();
				break;
			// Other codes are logged and handed to the activity's handlerException.
			default:
				IApp.get().log.w(responseCode);
				mainActivity.handlerException(responseCode);
				onLoad();
				break;
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		Log.e("Fragment", "HistoryBillFragment-->OnPause");
	}
	
	/**
	 * Reloads the first page behind a progress dialog on every resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//刷新数据
		action = 1;
		start_id = 0;
		mainActivity.buildProgressDialog(R.string.get_list);
		getHistoryBill();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Log.e("Fragment", "HistoryBillFragment-->onStop");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("Fragment", "HistoryBillFragment-->onDestroy");
	}

	/**
	 * Pull-down refresh restarts at offset 0 without opening a progress dialog.
	 */
	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		historyBillList.setFocusable(false);
		historyBillList.setFocusableInTouchMode(false);
		getHistoryBill();
	}

	@Override
	public void onLoadMore() {
		action = 2;
		getHistoryBill();
	}
	
	/**
	 * Called on every reply so that both list animations stop and the progress dialog closes,
	 * whatever the outcome.
	 */
	private void onLoad() {
		onCompleteRefresh();
		historyBillList.stopRefresh();
		historyBillList.stopLoadMore();
		mainActivity.cancleProgressDialog();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		historyBillList.stopRefresh();
		// The refresh label shows the current local time as year-month-day hour:minute.
		historyBillList.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}

	void onCompleteLoadMore() {
		historyBillList.stopLoadMore();
	}

}
