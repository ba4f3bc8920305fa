/*
 * Fetches pages of AlreadyCar records through a Task run on TaskThreadGroup and shows them in a
 * pull-to-refresh ListViewEx. onResume, pull-down refresh and the adapter's dialog callback all
 * restart from the first page by setting action to 1 and start_id to 0, while load-more sets
 * action to 2 and keeps the offset. The shared listener then replaces or appends the rows and
 * advances start_id by the number of items received.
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
import com.jalreto.driver.client.adapter.AlreadyCarAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetAlreadyCarReq;
import com.jalreto.driver.client.http.protocol.resp.GetAlreadyCarResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.AlreadyCar;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AlreadyCarFragment extends BaseFragment implements ListViewEx.IListViewListener {
	private ListViewEx alreadyList;
	private AlreadyCarAdapter listAdapter;
	/**
	 * 1 means reload from the start and 2 means append the next page; the response listener reads
	 * it to decide whether to clear the list first.
	 */
	int action = 1;
	/**
	 * Offset sent with each request, kept equal to the number of rows already shown.
	 */
	private int start_id = 0;
	private int sum = 10;
	private BaseActivity mainActivity;
	ArrayList<AlreadyCar> alreadyCarArrayList = new ArrayList<AlreadyCar>();

	public AlreadyCarFragment() {
	}

	/**
	 * When the no-argument constructor is used instead, onCreateView takes the activity from
	 * getActivity().
	 */
	public AlreadyCarFragment(BaseActivity bActivity) {
		mainActivity = bActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mainActivity == null) {
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_already_car, container, false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		alreadyList = (ListViewEx) view.findViewById(R.id.list_already_car);
	}

	@Override
	public void initData() {
		listAdapter = new AlreadyCarAdapter(mainActivity, alreadyCarArrayList, new OnDialogListener() {
			
			@Override
			public void onDiaLogListener(String id, boolean isCancle) {
				if (isCancle) {
					mainActivity.showToast("操作成功！");
				}else{
					mainActivity.showToast(R.string.ok_goods_sucess);
				}
				mainActivity.buildProgressDialog(R.string.get_list);
				action = 1;
				start_id = 0;
				getAlreadyCar();
			}
		});
		alreadyList.setXListViewListener(this);
		alreadyList.setPullLoadEnable(true);
		alreadyList.setAdapter(listAdapter);
		
	}

	OnTaskListener getMainStatusListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int taskID) {
			if (mainActivity == null) {
				return;
			}
			// 1024 is handled as a network failure, 200 carries the parsed response, and any other
			// ID is passed to the activity's exception handler.
			switch (taskID) {
			case 1024:
				mainActivity.showToast(R.string.link_net);
				onLoad();
				break;
			case 200:
				GetAlreadyCarResp resp2 = (GetAlreadyCarResp) response;
				switch (resp2.rc) {
				case 0:
					alreadyList.setVisibility(View.VISIBLE);
					if (action == 1) {
						int count = resp2.arrayList.size();
						// Resetting and clearing here lets a reload replace the rows, not append
						// to them.
						start_id = 0;
						alreadyCarArrayList.clear();
					} else {
						if (action == 2) {
							if(resp2.arrayList.size()==0){
								((BaseActivity) getActivity()).showToast(R.string.more_empty);
							}
						}
					}
					// Example: a reload that returns 10 items sets start_id to 10, and a later
					// load-more that returns 4 sets it to 14.
					start_id += resp2.arrayList.size();
					alreadyCarArrayList.addAll(resp2.arrayList);
					listAdapter.notifyDataSetChanged();
					// onLoad is called on every branch so the spinners and progress dialog always
					// stop.
					onLoad();
					break;
				default:
					mainActivity.showToast(resp2.error);
					onLoad();
					break;
				}
				break;
			default:
				IApp.get().log.w(taskID);
				mainActivity.handlerException(taskID);
				onLoad();
				break;
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		Log.e("Fragment", "AlreadyCarFragment-->OnPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the screen reloads the first page, so a load-more done earlier is
		// discarded.
		action = 1;
		start_id = 0;
		mainActivity.buildProgressDialog(R.string.get_list);
		getAlreadyCar();
	}

	void getAlreadyCar() {
		Task task = new Task(new GetAlreadyCarReq(start_id, sum), new GetAlreadyCarResp(), getMainStatusListener, mainActivity);
		TaskThreadGroup.getInstance().execute(task);
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("Fragment", "AlreadyCarFragment-->onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("Fragment", "AlreadyCarFragment-->onDestroy");
	}

	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		alreadyList.setFocusable(false);
		alreadyList.setFocusableInTouchMode(false);
		getAlreadyCar();
	}

	@Override
	public void onLoadMore() {
		// start_id is left unchanged, so the request continues from the current row count.
		action = 2;
		getAlreadyCar();
	}

	/**
	 * Ends both the refresh and load-more indicators, whichever one is active, and closes the
	 * progress dialog.
	 */
	private void onLoad() {
		onCompleteRefresh();
		alreadyList.stopRefresh();
		alreadyList.stopLoadMore();
		mainActivity.cancleProgressDialog();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		alreadyList.stopRefresh();
		// Stamps the list header with the time of this refresh.
		alreadyList.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}

	void onCompleteLoadMore() {
		alreadyList.stopLoadMore();
	}
}
