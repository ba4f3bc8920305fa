package com.jalreto.driver.client.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.MessageListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetMessageListReq;
import com.jalreto.driver.client.http.protocol.resp.GetMessageListResp;
import com.jalreto.driver.client.object.Message;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity implements
		View.OnClickListener,
		ListViewEx.IListViewListener {

	private Button backBtn;
	private ListViewEx listView;
	private List<Message> messages = new ArrayList<Message>();
	private MessageListAdapter listAdapter = null;

	@Override
	public void initView() {
		setContentView(R.layout.activity_my_message);
		backBtn = (Button) findViewById(R.id.title_back_btn);
		listView = (ListViewEx) findViewById(R.id.list_message);
	}

	@Override
	public void initData() {
		backBtn.setOnClickListener(this);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false);

		listAdapter = new MessageListAdapter(this, messages);
		listView.setAdapter(listAdapter);

		buildProgressDialog(R.string.get_list);
		getMessages();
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

	void getMessages() {
		Task t = new Task(new GetMessageListReq(), new GetMessageListResp(),
				getMessagesListener, this);
		TaskThreadGroup.getInstance().execute(t);
	}

	@Override
	public void onRefresh() {
		getMessages();
	}

	@Override
	public void onLoadMore() {

	}

	OnTaskListener getMessagesListener = new OnTaskListener() {

		@Override
		public void onResponse(Response resp, int typeError) {
			cancleProgressDialog();
			switch (typeError) {
			case 200:
				GetMessageListResp msgResp = (GetMessageListResp) resp;
				switch (msgResp.rc) {
				case 0:
					messages.clear();
					messages.addAll(msgResp.messages);
					listAdapter.notifyDataSetChanged();
					break;
				default:
					showToast(msgResp.error);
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
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")
				.format(new Date()));
	}
}
