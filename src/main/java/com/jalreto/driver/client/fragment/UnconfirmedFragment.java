/*
 * Lists the unconfirmed items in a pull-to-refresh list, loaded from the server in pages of sum
 * items. onResume and onRefresh restart from offset 0 with action 1, so the next reply replaces
 * the list. onLoadMore sets action 2, so the reply is appended after the start_id items already
 * held. getMainStatusListener handles each reply, and every branch ends with onLoad, which stops
 * the list's header and footer and cancels the progress dialog opened in onResume. onPause keeps
 * the data, and the replacing reply that follows onResume clears it.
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
import com.jalreto.driver.client.adapter.UnconfirmedListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetUnconfirmedReq;
import com.jalreto.driver.client.http.protocol.resp.GetUnconfirmedResp;
import com.jalreto.driver.client.object.Unconfirmed;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UnconfirmedFragment extends BaseFragment implements ListViewEx.IListViewListener {
	private ListViewEx unconfirmedList;
	private UnconfirmedListAdapter listAdapter;
	private ArrayList<Unconfirmed> unconfirmedArrayList = new ArrayList<Unconfirmed>();
	int action = 1;
	/**
	 * Items received so far, which is also the offset of the next request; a refresh reply resets
	 * it before adding, e.g. 10 items give 10, then a load-more page of 4 gives 14.
	 */
	private int start_id = 0;
	private int sum = 10;
	private BaseActivity mainActivity;

	public UnconfirmedFragment() {
	}

	public UnconfirmedFragment(BaseActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Needed when the fragment was built with the no-argument constructor; the host must then
		// be a BaseActivity.
		if (mainActivity == null) {
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_unconfirmed, container, false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		unconfirmedList = (ListViewEx) view.findViewById(R.id.list_unconfirm);
	}

	@Override
	public void initData() {
		listAdapter = new UnconfirmedListAdapter(mainActivity, unconfirmedArrayList);
		unconfirmedList.setXListViewListener(this);
		unconfirmedList.setPullLoadEnable(true);
		unconfirmedList.setAdapter(listAdapter);
	}

	private void getUnconfirmedList() {
		Task task = new Task(new GetUnconfirmedReq(start_id, sum), new GetUnconfirmedResp(),
				getMainStatusListener, mainActivity);
		TaskThreadGroup.getInstance().execute(task);
	}
	@Override
	public void onPause() {
		super.onPause();
		Log.e("Fragment", "UnconfirmedFragment-->OnPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		action = 1;
		start_id = 0;
		// The listener closes this through onLoad, whatever the reply's status.
		mainActivity.buildProgressDialog(R.string.get_list);
		getUnconfirmedList();
	}
	@Override
	public void onStop() {
		super.onStop();
		Log.e("Fragment", "UnconfirmedFragment-->onStop");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("Fragment", "UnconfirmedFragment-->onDestroy");
	}
	OnTaskListener getMainStatusListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			// When no activity is set the reply is dropped and onLoad does not run, so the dialog
			// and the list indicators stay as they are.
			if(mainActivity != null){
				switch (status) {
				case 200:
					GetUnconfirmedResp resp = (GetUnconfirmedResp) response;
					switch (resp.rc) {
					case 0:
						unconfirmedList.setVisibility(View.VISIBLE);
						if (action == 1) {
							start_id = 0;
							unconfirmedArrayList.clear();
						} else if (action == 2 && resp.arrayList.size() == 0) {
							mainActivity.showToast(R.string.more_empty);
						}
						start_id = start_id + resp.arrayList.size();
						unconfirmedArrayList.addAll(resp.arrayList);
						listAdapter.notifyDataSetChanged();
						onLoad();
						break;
					default:
						mainActivity.showToast(resp.error);
						onLoad();
						break;
					}
					break;
				case 1024:
					mainActivity.showToast(R.string.link_net);
					onLoad();
					break;
				default:
					IApp.get().log.w(status);
					mainActivity.handlerException(status);
					onLoad();
					break;
				}
			}
		}
	};

	// 列表滚动
	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		unconfirmedList.setFocusable(false);
		unconfirmedList.setFocusableInTouchMode(false);
		getUnconfirmedList();
	}

	@Override
	public void onLoadMore() {
		// start_id is left as it is, so the next page follows the items already shown.
		action = 2;
		getUnconfirmedList();
	}

	private void onLoad() {
		onCompleteRefresh();
		unconfirmedList.stopRefresh();
		unconfirmedList.stopLoadMore();
		// Reached from every branch of the listener, so the dialog from onResume closes for
		// success, server errors and network failures alike.
		mainActivity.cancleProgressDialog();
	}

	/**
	 * 刷新后更新时间
	 */
	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		unconfirmedList.stopRefresh();
		// Minute precision; a new formatter is built on each call.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date();
		unconfirmedList.setRefreshTime(format.format(date));
	}

	void onCompleteLoadMore() {
		unconfirmedList.stopLoadMore();
	}
	
	
}
