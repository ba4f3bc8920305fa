/*
 * Shows one driver's details from the "carList2detail" extra and a paged list of that car's
 * comments. getComments sends a CarCommentsReq with the car id, the offset start_id and the page
 * size sum through TaskThreadGroup. getCommentsListener merges each reply into the list behind the
 * adapter. Pull-to-refresh restarts at offset 0 and replaces the list, while load-more continues
 * from the current offset and appends. Every reply path dismisses the progress dialog and stops
 * both list indicators.
 */
package com.jalreto.driver.client.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.CarCommentsAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.CarCommentsReq;
import com.jalreto.driver.client.http.protocol.resp.CarCommentsResp;
import com.jalreto.driver.client.object.CarComment;
import com.jalreto.driver.client.object.CarList;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.view.ListViewEx;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CarCommentsActivity extends BaseActivity implements ListViewEx.IListViewListener, View.OnClickListener {
	@Override
	public void initView() {
		setContentView(R.layout.activity_car_comments);
		imgMeHead = (ImageView) findViewById(R.id.image_me_head);
		textName = (TextView) findViewById(R.id.text_driver_name);
		textCarNo = (TextView) findViewById(R.id.car_number);
		textCellNubmer = (TextView) findViewById(R.id.tel_number);
		listView = (ListViewEx) findViewById(R.id.list_car_comments);
		backBtn = (Button) findViewById(R.id.title_back_btn);
		backBtn.setOnClickListener(this);

		listView.setXListViewListener(this);// 刷新布局
		listView.setPullLoadEnable(true);
	}

	@Override
	public void initData() {
		carList = (CarList) getIntent().getSerializableExtra("carList2detail");
		if (carList != null) {
			textName.setText(carList.getDriverName());
			textCarNo.setText(carList.getCarNumber());
			textCellNubmer.setText(carList.getTelSum());
			ImageLoader.getInstance().displayImage(carList.getCarDriverUrl(), imgMeHead, ImageLoaderOptions.getLocalOptions());
		}
		// The adapter holds this same list, so changes to comments appear after
		// notifyDataSetChanged.
		comments = new ArrayList<CarComment>();
		adapter = new CarCommentsAdapter(this, comments);
		listView.setAdapter(adapter);

		buildProgressDialog(R.string.get_list);
		getComments();
	}

	void getComments() {
		Task t = new Task(new CarCommentsReq(carList.getId(), start_id, sum), new CarCommentsResp(), getCommentsListener, this);
		TaskThreadGroup.getInstance().execute(t);
	}

	/**
	 * Switches to refresh mode and resets the offset so the request fetches the first page.
	 */
	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		getComments();
	}

	/**
	 * start_id is left unchanged, so the request asks for the page after the comments already
	 * shown.
	 */
	@Override
	public void onLoadMore() {
		action = 2;
		getComments();
	}

	/**
	 * Runs after every reply, success or failure, so both indicators stop and the refresh-time
	 * label is updated.
	 */
	private void onLoad() {
		onCompleteRefresh();
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh() {
		listView.stopRefresh();
		// The label shows the current local time in the pattern yyyy-MM-dd HH:mm.
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}

	void onCompleteLoadMore() {
		listView.stopLoadMore();
	}

	// OnTaskListener--------------------------------------------------------------------------------------------
	OnTaskListener getCommentsListener = new OnTaskListener() {
		// Status 200 with rc 0 merges the page: a refresh clears the list first, and a load-more
		// that returns nothing shows the more_empty toast. The offset then grows by the number of
		// items received. For example, 10 loaded plus a load-more of 4 gives start_id 14, and a
		// refresh returning 10 sets it back to 10. A nonzero rc shows resp.error, status 1024
		// shows link_net, and any other status is logged and passed to handlerException.
		@Override
		public void onResponse(Response response, int status) {
			cancleProgressDialog();
			switch (status) {
			case 200:
				CarCommentsResp resp = (CarCommentsResp) response;
				switch (resp.rc) {
				case 0:
					if (action == 1) {
						start_id = 0;
						comments.clear();
					} else if (action == 2) {
						if (resp.comments.size() == 0) {
							showToast(R.string.more_empty);
						}
					}
					start_id += resp.comments.size();
					comments.addAll(resp.comments);
					adapter.notifyDataSetChanged();
					onLoad();
					break;

				default:
					showToast(resp.error);
					onLoad();
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				onLoad();
				break;

			default:
				IApp.get().log.w(status);
				handlerException(status);
				onLoad();
				break;
			}
		}
	};
	// OnTaskListener--------------------------------------------------------------------------------------------

	// VIEW
	private ImageView imgMeHead;
	private TextView textName;
	private TextView textCarNo;
	private TextView textCellNubmer;
	private ListViewEx listView;
	private Button backBtn;
	// DATA
	private CarList carList;
	private ArrayList<CarComment> comments;
	private CarCommentsAdapter adapter;

	// data
	int action = 1;// 1 refresh 2 onloadmore
	private int start_id = 0;
	/**
	 * Page size sent with each request.
	 */
	private int sum = 10;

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
}
