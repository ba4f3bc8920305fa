/*
 * Shows a paged list of unpaid goods in a pull-to-refresh ListViewEx, fetching pages of up to sum
 * rows from offset start_id with GetUnpaidListReq. onCreateView runs initView and then initData,
 * so the adapter exists before onResume loads the first page and before onPause clears it. The
 * action field records whether a request is a refresh or a load-more, and getMainStatusListener
 * reads it when the response arrives to replace or append rows. Every response path ends in
 * onLoad, which stops the list's loading indicators.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.UnpaidAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetUnpaidListReq;
import com.jalreto.driver.client.http.protocol.resp.GetPaidListResp;
import com.jalreto.driver.client.object.PaidGoods;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SendGoodsUnpaidFragment extends BaseFragment implements ListViewEx.IListViewListener{
	private ListViewEx unpaidList;

	private UnpaidAdapter unpaidAdapter;
	
	private BaseActivity mainActivity;
	
	// 刷新(1)或加载更多(2)的标志
    int action = 1;
	/**
	 * Offset of the next page; it grows by the number of rows received.
	 */
	private int start_id = 0;

	/**
	 * Page size sent with every request.
	 */
	private int sum = 10;

	public SendGoodsUnpaidFragment()
	{
	}

	public SendGoodsUnpaidFragment(BaseActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Falls back to the host activity when the system builds the fragment with the empty
		// constructor.
		if (mainActivity == null) {
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_goods_unpaid, container, false);
		initView(rootview);
		initData();
		return rootview;
	}
	
	@Override
	public void initView(View view) {
		unpaidList = (ListViewEx)view.findViewById(R.id.list_unpaid);
	}
	
	/**
	 * Backing list shared with unpaidAdapter; it is changed in place, so notifyDataSetChanged
	 * shows the new rows.
	 */
	ArrayList<PaidGoods> paidGoodsArrayList = new ArrayList<PaidGoods>();
	@Override
	public void onResume() {
		super.onResume();
		// Each return to the screen reloads from offset 0 and shows a progress dialog that the
		// listener closes.
		action = 1;
		start_id = 0;
		mainActivity.buildProgressDialog(R.string.get_list);
		getGoodsUnpaid();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Rows are dropped while paused and fetched again by onResume.
		paidGoodsArrayList.clear();
		unpaidAdapter.notifyDataSetChanged();
	}
	@Override
	public void initData() {
		
		unpaidAdapter = new UnpaidAdapter(mainActivity, paidGoodsArrayList);
		unpaidList.setXListViewListener(this);
		unpaidList.setPullLoadEnable(true);
		unpaidList.setAdapter(unpaidAdapter);
	}

	OnTaskListener getMainStatusListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status)
		{		
			mainActivity.cancleProgressDialog();
			switch (status)// request return status
			{
			case 200:
				GetPaidListResp getMainResp = (GetPaidListResp) response;

				switch (getMainResp.rc)
				{
				case 0:
					unpaidList.setVisibility(View.VISIBLE);
					
					// A refresh clears the existing rows before adding; a load-more appends and
					// warns when nothing new came back.
					if (action == 1) {
						start_id = 0;
						paidGoodsArrayList.clear();
					} else if (action == 2) {
						if (getMainResp.paidGoodss.size() == 0) {
							((BaseActivity) getActivity()).showToast(R.string.more_empty);
						}
					}
					
					// For example, a refresh returning 10 rows sets start_id to 10, and a
					// load-more returning 4 moves it to 14, the offset of the next request.
					start_id += getMainResp.paidGoodss.size();
					paidGoodsArrayList.addAll(getMainResp.paidGoodss);
					
					unpaidAdapter.notifyDataSetChanged();
					onLoad();
					break;
				default:
					mainActivity.showToast(getMainResp.error);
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
			}
		}
	};
	
	/**
	 * Uses the current start_id, so callers set it and action before calling.
	 */
	void getGoodsUnpaid() {
		Task task = new Task(new GetUnpaidListReq(start_id, sum),
				new GetPaidListResp(), getMainStatusListener, mainActivity);
		TaskThreadGroup.getInstance().execute(task);
	}
	
	@Override
	public void onRefresh() {
		// 数据填充
		action = 1;
		// A refresh restarts from offset 0; the rows are cleared only when a successful response
		// arrives.
		start_id = 0;
		unpaidList.setFocusable(false);
		unpaidList.setFocusableInTouchMode(false);
		getGoodsUnpaid();
	}

	@Override
	public void onLoadMore() {
		// 数据填充
		action = 2;
		// A load-more keeps start_id and continues after the rows already shown.
		getGoodsUnpaid();
	}
	
	private void onLoad() {
		onCompleteRefresh();
		unpaidList.stopRefresh();
		unpaidList.stopLoadMore();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {

		unpaidList.stopRefresh();
		// Stamps the refresh header with the current local time to the minute.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date nowDate = new Date();
		String date = format.format(nowDate);
		unpaidList.setRefreshTime(date);
	}

	void onCompleteLoadMore() {
		unpaidList.stopLoadMore();
	}
}
