package com.jalreto.driver.client.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.MyBrokerageAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetMyBrokerageReq;
import com.jalreto.driver.client.http.protocol.resp.GetBrokerageListResp;
import com.jalreto.driver.client.object.Brokerage;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的佣金: 推荐的用户和各自带来的佣金
 */
public class MyBrokerageActivity extends BaseActivity implements View.OnClickListener {

	private Button backBtn;
	private ListView listView;
	private List<Brokerage> brokerages = new ArrayList<Brokerage>();
	private MyBrokerageAdapter adapter;

	@Override
	public void initView() {
		setContentView(R.layout.activity_mybrokerage);
		backBtn = (Button) findViewById(R.id.title_back_btn);
		listView = (ListView) findViewById(R.id.lv_brokerage_list);
	}

	@Override
	public void initData() {
		backBtn.setOnClickListener(this);
		adapter = new MyBrokerageAdapter(this, brokerages);
		listView.setAdapter(adapter);

		buildProgressDialog(R.string.pro);
		Task task = new Task(new GetMyBrokerageReq(), new GetBrokerageListResp(), getBrokerageListener, this);
		TaskThreadGroup.getInstance().execute(task);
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

	OnTaskListener getBrokerageListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int status) {
			cancleProgressDialog();
			switch (status) {
			case 200:
				GetBrokerageListResp resp = (GetBrokerageListResp) response;
				switch (resp.rc) {
				case 0:
					brokerages.clear();
					brokerages.addAll(resp.Brokerages);
					adapter.notifyDataSetChanged();
					break;
				default:
					showToast(resp.error);
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(status);
				handlerException(status);
				break;
			}
		}
	};
}
