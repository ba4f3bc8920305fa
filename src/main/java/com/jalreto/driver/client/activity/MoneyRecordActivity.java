package com.jalreto.driver.client.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.MoneyRecordAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetMoneyRecordListReq;
import com.jalreto.driver.client.http.protocol.resp.GetMoneyRecordListResp;
import com.jalreto.driver.client.object.Record;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 交易记录
 */
public class MoneyRecordActivity extends BaseActivity implements
		View.OnClickListener,
		ListViewEx.IListViewListener {

	private Button backBtn;
	private ListViewEx listView;
	private List<Record> records = new ArrayList<Record>();
	private MoneyRecordAdapter listAdapter = null;

	// 1 = refresh, 2 = load more
	int action = 1;

	private int start_id = 0;
	private int sum = 10;

	@Override
	public void initView() {
		setContentView(R.layout.activity_money_record);
		backBtn = (Button) findViewById(R.id.title_back_btn);
		listView = (ListViewEx) findViewById(R.id.lv_money_record);
	}

	@Override
	public void initData() {
		backBtn.setOnClickListener(this);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);

		listAdapter = new MoneyRecordAdapter(this, records);
		listView.setAdapter(listAdapter);

		buildProgressDialog(R.string.get_list);
		getRecords();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	void getRecords() {
		Task t = new Task(new GetMoneyRecordListReq(start_id, sum),
				new GetMoneyRecordListResp(), getRecordsListener, this);
		TaskThreadGroup.getInstance().execute(t);
	}

	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		getRecords();
	}

	@Override
	public void onLoadMore() {
		action = 2;
		getRecords();
	}

	OnTaskListener getRecordsListener = new OnTaskListener() {

		@Override
		public void onResponse(Response resp, int typeError) {
			cancleProgressDialog();
			switch (typeError) {
			case 200:
				GetMoneyRecordListResp recordResp = (GetMoneyRecordListResp) resp;
				switch (recordResp.rc) {
				case 0:
					if (action == 1) {
						records.clear();
					} else if (recordResp.mMoneyList.size() == 0) {
						showToast(R.string.more_empty);
					}
					start_id += recordResp.mMoneyList.size();
					records.addAll(recordResp.mMoneyList);
					listAdapter.notifyDataSetChanged();
					break;
				default:
					showToast(recordResp.error);
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(typeError);
				handlerException(typeError);
				break;
			}
			onLoad();
		}
	};

	@SuppressLint("SimpleDateFormat")
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")
				.format(new Date()));
	}
}
