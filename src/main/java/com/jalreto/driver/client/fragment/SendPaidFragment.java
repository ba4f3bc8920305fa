/*
 * Shows the driver's paid goods in a pull-to-refresh list that is fetched from the server one page
 * at a time. onResume and onRefresh reset the offset and request the first page, and onLoadMore
 * requests the next one. getMainStatusListener merges each reply into paidGoodsArrayList, which
 * the adapter shares. The action field tells the listener whether to replace the list (1) or
 * append to it (2), and start_id counts the items received so far. onPause empties the list, so
 * every return to the screen reloads from the start.
 */
package com.jalreto.driver.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.PaidAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetPaidListReq;
import com.jalreto.driver.client.http.protocol.resp.GetPaidListResp;
import com.jalreto.driver.client.object.PaidGoods;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SendPaidFragment extends BaseFragment implements
		ListViewEx.IListViewListener {
	private ListViewEx paidList;
	private PaidAdapter paidAdapter;
	/**
	 * 1 makes the next reply replace the list and 2 makes it append; it is set before each
	 * request.
	 */
	int action = 1;
	/**
	 * Offset sent with the next request and advanced by the size of each page received; e.g. after
	 * pages of 10 and 3 items it is 13.
	 */
	private int start_id = 0;
	/**
	 * Page size passed to every request.
	 */
	private int sum = 10;
	private ArrayList<PaidGoods> paidGoodsArrayList = new ArrayList<PaidGoods>();
	private BaseActivity mainActivity;

	public SendPaidFragment() {
	}

	public SendPaidFragment(BaseActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The no-argument constructor leaves the activity unset, so the host is used instead; the
		// host must be a BaseActivity or the cast fails.
		if (mainActivity == null) {
			mainActivity = (BaseActivity) getActivity();
		}
		View rootview = inflater.inflate(R.layout.fragment_goods_paid,
				container, false);
		initView(rootview);
		initData();
		return rootview;
	}

	@Override
	public void initView(View view) {
		paidList = (ListViewEx) view.findViewById(R.id.list_goods_paid);
	}

	@Override
	public void initData() {
		paidAdapter = new PaidAdapter(mainActivity, paidGoodsArrayList);
		paidList.setXListViewListener(this);
		paidList.setPullLoadEnable(true);
		paidList.setAdapter(paidAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The listener cancels this dialog first on every reply, whatever the status.
		mainActivity.buildProgressDialog(R.string.get_list);
		action = 1;
		start_id = 0;
		getGoodsPaid();
	}

	void getGoodsPaid() {
		Task task = new Task(new GetPaidListReq(start_id, sum),
				new GetPaidListResp(), getMainStatusListener, mainActivity);
		TaskThreadGroup.getInstance().execute(task);
	}

	@Override
	public void onPause() {
		super.onPause();
		paidGoodsArrayList.clear();
		paidAdapter.notifyDataSetChanged();
	}

	/**
	 * In the rc 0 branch a refresh resets start_id and clears the list before adding, so start_id
	 * ends equal to the first page's size; an empty load-more page shows a toast and leaves
	 * start_id unchanged.
	 */
	OnTaskListener getMainStatusListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int status) {
			mainActivity.cancleProgressDialog();
			switch (status) {
			case 200:
				GetPaidListResp resp = (GetPaidListResp) response;
				switch (resp.rc) {
				case 0:
					paidList.setVisibility(View.VISIBLE);
					if (action == 1) {
						start_id = 0;
						paidGoodsArrayList.clear();
					} else if (action == 2 && resp.paidGoodss.size() == 0) {
						((BaseActivity) getActivity())
								.showToast(R.string.more_empty);
					}
					start_id = start_id + resp.paidGoodss.size();
					paidGoodsArrayList.addAll(resp.paidGoodss);
					paidAdapter.notifyDataSetChanged();
					onLoad();
					break;
				default:
					mainActivity.showToast(resp.error);
				}
				break;
			case 1024:
				mainActivity.showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(status);
				mainActivity.handlerException(status);
			}
			// Runs after every branch, so the list's pull header and footer stop even when the
			// request fails.
			paidList.stopRefresh();
			paidList.stopLoadMore();
		}
	};

	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		paidList.setFocusable(false);
		paidList.setFocusableInTouchMode(false);
		getGoodsPaid();
	}

	@Override
	public void onLoadMore() {
		// start_id is kept, so the request continues after the items already shown.
		action = 2;
		getGoodsPaid();
	}

	private void onLoad() {
		onCompleteRefresh();
		paidList.stopRefresh();
		paidList.stopLoadMore();
	}

	/**
	 * 刷新后更新时间
	 */
	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		paidList.stopRefresh();
		// Minute precision with no seconds; a new formatter is built on each call.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date();
		paidList.setRefreshTime(format.format(date));
	}

	void onCompleteLoadMore() {
		paidList.stopLoadMore();
	}
}
