/*
 * Shows the in-progress orders as a paged pull-to-refresh list. Each request sends start_id as the
 * offset and sum as the page size in a Task run by TaskThreadGroup. getMainStatusListener merges
 * the reply into haveInHandArrayList, which backs listAdapter. The action field, set before each
 * request, tells the listener whether to replace the rows (1) or append to them (2). onResume,
 * pull-down refresh and the adapter's dialog callback all restart at offset 0, and each reply
 * branch past the null check ends in onLoad.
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
import com.jalreto.driver.client.adapter.HaveInHandListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetHaveInHandReq;
import com.jalreto.driver.client.http.protocol.resp.GetHaveInHandResp;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.HaveInHand;
import com.jalreto.driver.client.view.ListViewEx;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HaveInHandFragment extends BaseFragment implements ListViewEx.IListViewListener{
	
	private ListViewEx haveInHandList;
	
	private HaveInHandListAdapter listAdapter;
	//操作类型 1:下拉刷新    2:上滑加载
	int action = 1;
	/**
	 * Offset of the next page; it grows by the size of each successful reply, so after two full
	 * pages of 10 it is 20.
	 */
	private int start_id = 0;
	/**
	 * Page size sent with every request.
	 */
	private int sum = 10;
	
	/**
	 * Rows handed to the adapter; the listener clears and adds to this same instance before
	 * calling notifyDataSetChanged.
	 */
	ArrayList<HaveInHand> haveInHandArrayList = new ArrayList<HaveInHand>();
	private BaseActivity mainActivity;
	
	public HaveInHandFragment(){
	}
	
	/**
	 * Stores the activity used for toasts, dialogs and requests; with the no-argument constructor
	 * it stays null until onCreateView fills it from getActivity().
	 */
	public HaveInHandFragment(BaseActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mainActivity == null) {
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_have_in_hand, container, false);
		initView(rootview);
		initData();
		return rootview;
	}
	
	@Override
	public void initView(View view) {
		haveInHandList = (ListViewEx)view.findViewById(R.id.list_have_in_hand);
	}
	
	@Override
	public void initData() {
		// The adapter calls back with a flag after a row's dialog action; either way a toast is
		// shown and the list reloads from offset 0 behind a progress dialog.
		listAdapter = new HaveInHandListAdapter(mainActivity, haveInHandArrayList, new OnDialogListener() {
			@Override
			public void onDiaLogListener(String id, boolean isCancle) {
				
				if(isCancle){
					mainActivity.showToast("操作成功！");
				}else{
					mainActivity.showToast(R.string.ok_goods_sucess);
				}
				
				action = 1;
				start_id = 0;
				mainActivity.buildProgressDialog(R.string.get_list);
				getHaveInHand();
				
			}
		});
		haveInHandList.setXListViewListener(this);
		haveInHandList.setPullLoadEnable(true);
		haveInHandList.setAdapter(listAdapter);
	}
	
	
	/**
	 * 请求进行中的订单
	 */
	void getHaveInHand() {

		// The request carries the current start_id and sum, and its reply is delivered to
		// getMainStatusListener.
		Task task = new Task(new GetHaveInHandReq(start_id, sum), new GetHaveInHandResp(), getMainStatusListener, mainActivity);

		TaskThreadGroup.getInstance().execute(task);
	}
	OnTaskListener getMainStatusListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int responseCode) {
			// Drops the reply when no activity is held, so the steps below never call into a null
			// activity.
			if (null == mainActivity) {
				return;
			}
			switch (responseCode) {
			case HttpURLConnection.HTTP_OK:
				GetHaveInHandResp resp = (GetHaveInHandResp) response;
				switch (resp.rc) {
				case 0:

					haveInHandList.setVisibility(View.VISIBLE);

					// On refresh the old rows are cleared and the offset restarted before adding,
					// so the list holds only the new first page; on load-more an empty reply only
					// shows the no-more toast and the rows stay.
					if (action == 1) {
						resp.arrayList.size();
						start_id = 0;
						haveInHandArrayList.clear();
					} else if (action == 2) {
						if (resp.arrayList.size() == 0) {
							((BaseActivity)HaveInHandFragment.this.getActivity()).showToast(R.string.more_empty);
						}
					}
					// Example: a refresh returning 10 rows leaves start_id at 10, and a load-more
					// returning 3 then makes it 13.
					start_id += resp.arrayList.size();

					haveInHandArrayList.addAll(resp.arrayList);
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
			// Any other response code is logged and passed to the activity's handlerException.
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
		Log.e("Fragment", "HaveInHandFragment-->OnPause");
	}
	
	/**
	 * Each resume reloads the first page behind a progress dialog, so the list is fetched again
	 * whenever the fragment comes back to the front.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//刷新数据
		action = 1;
		start_id = 0;
		mainActivity.buildProgressDialog(R.string.get_list);
		getHaveInHand();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Log.e("Fragment", "HaveInHandFragment-->onStop");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("Fragment", "HaveInHandFragment-->onDestroy");
	}

	/**
	 * Pull-down refresh resets to the first page the same way onResume does, but opens no progress
	 * dialog.
	 */
	@Override
	public void onRefresh() {
		Log.e("HaveInHandFragment", "HaveInHandFragment-->刷新");
		action = 1;
		start_id = 0;
		haveInHandList.setFocusable(false);
		haveInHandList.setFocusableInTouchMode(false);
		getHaveInHand();
	}

	/**
	 * start_id is left as it is, so the next page begins after the rows already shown.
	 */
	@Override
	public void onLoadMore() {
		action = 2;
		getHaveInHand();
	}
	
	/**
	 * Ends both list animations, stamps the refresh time and closes the progress dialog; it runs
	 * on every reply, so a failed request does not leave a spinner running.
	 */
	private void onLoad() {
		onCompleteRefresh();
		haveInHandList.stopRefresh();
		haveInHandList.stopLoadMore();
		mainActivity.cancleProgressDialog();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		haveInHandList.stopRefresh();
		// The refresh label shows the current local time as year-month-day hour:minute.
		haveInHandList.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}

	void onCompleteLoadMore() {
		haveInHandList.stopLoadMore();
	}

}
