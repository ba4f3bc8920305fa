/*
 * Shows a pageable list of goods the driver can pick, loaded from the server in pages of sum items
 * starting at start_id. ListViewEx provides pull-to-refresh and load-more, and both go through
 * getMainStatusListener. A refresh (action 1) replaces the list, and a load-more (action 2)
 * appends to it. Confirm sends the ids of the checked goods together with the driverId from the
 * launching intent, and the screen closes on success.
 */
package com.jalreto.driver.client.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.PuthGoodsAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetPuthGoodsListReq;
import com.jalreto.driver.client.http.protocol.req.PuthGoods2DriverReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetPuthGoodsListResp;
import com.jalreto.driver.client.object.PuthGoods;
import com.jalreto.driver.client.view.ListViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PuthGoodsListActivity extends BaseActivity  implements View.OnClickListener, ListViewEx.IListViewListener{


	private Button backBtn;
	private ListViewEx goodsList;
	private PuthGoodsAdapter adapter;
	private TextView textConfirm;
	private String driverId ;
	private String goodsId ;
	/**
	 * Offset of the next page: reset to 0 on refresh and advanced by the number of items each
	 * successful response returns.
	 */
	private int start_id = 0;
	private int sum = 10;
	/**
	 * 1 means refresh and replaces the list; 2 means load more and appends to it. The list
	 * listener reads this value to decide.
	 */
	int action = 1;
	ArrayList<PuthGoods> puthGoodsArrayList = new ArrayList<PuthGoods>();

	@Override
	public void initView() {
		setContentView(R.layout.activity_puth_goods);
		backBtn = (Button)findViewById(R.id.title_back_btn);

		goodsList = (ListViewEx)findViewById(R.id.list_goods);
		textConfirm = (TextView)findViewById(R.id.text_confirm);

		goodsList.setXListViewListener(this);
		goodsList.setPullLoadEnable(true);
	}

	@Override
	public void initData() {
		// The launching intent must carry a driverId string extra, which is sent with every
		// confirm.
		driverId = getIntent().getExtras().getString("driverId");
		backBtn.setOnClickListener(this);
		textConfirm.setOnClickListener(this);

		adapter = new PuthGoodsAdapter(this, puthGoodsArrayList);
		goodsList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.text_confirm:
			puthGoods2Driver();
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen reloads from the first page and shows a progress dialog.
		// onRefresh does the same without the dialog.
		action = 1;
		start_id = 0;
		goodsList.setFocusable(false);
		goodsList.setFocusableInTouchMode(false);
		buildProgressDialog(R.string.get_list);
		getGoodsList();
	}

	void getGoodsList(){
		Task task = new Task(new GetPuthGoodsListReq(start_id,sum), new GetPuthGoodsListResp(), getMainStatusListener, this);
		TaskThreadGroup.getInstance().execute(task);
	}
	/**
	 * 上货
	 */
	void puthGoods2Driver(){

		// Joins the ids of checked goods with commas and then drops the trailing comma, so checked
		// ids 3 and 7 give 3,7. With none checked, or with an empty list, only a toast is shown
		// and nothing is sent.
		if(puthGoodsArrayList!=null && puthGoodsArrayList.size()>0){
			StringBuffer strBuf = new StringBuffer();
			for(PuthGoods goods :puthGoodsArrayList){
				if(goods.isCheck()){
					strBuf.append(goods.getId());
					strBuf.append(",");
				}
			}
			if(strBuf.length() >0){
				strBuf.deleteCharAt(strBuf.length() - 1);
				goodsId = strBuf.toString();
				buildProgressDialog(R.string.pro);
				Task task = new Task(new PuthGoods2DriverReq(driverId, goodsId), new DefaultResp(), puthGoodsListener, this);
				TaskThreadGroup.getInstance().execute(task);
			}else{
				showToast(R.string.no_select_goos);
				goodsId = "";
				return;
			}
		}else{
			showToast(R.string.no_select_goos);
		}
	}

	OnTaskListener getMainStatusListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int statusCode) {
			cancleProgressDialog();
			switch (statusCode) {
			case 200:
				GetPuthGoodsListResp resp = (GetPuthGoodsListResp)response;
				switch (resp.rc) {
				case 0:
					// Trace: a refresh that returns 10 items sets start_id to 10. A following
					// load-more asks from 10, and if 4 items come back they are appended and
					// start_id moves to 14. An empty load-more page shows more_empty and leaves
					// start_id unchanged.
					if(action ==1){
						start_id =0;
						puthGoodsArrayList.clear();
					}else if(action == 2 && resp.puthGoods.size() == 0){
						showToast(R.string.more_empty);
					}
					start_id = start_id + resp.puthGoods.size();
					puthGoodsArrayList.addAll(resp.puthGoods);
					adapter.notifyDataSetChanged();
					// Each branch of this listener calls onLoad, so the list's refresh and
					// load-more indicators stop whatever the outcome.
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
				IApp.get().log.w(statusCode);
				handlerException(statusCode);
				onLoad();
				break;
			}
		}
	};

	OnTaskListener puthGoodsListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int statusCode) {
			cancleProgressDialog();
			switch (statusCode) {
			case 200:
				DefaultResp resp = (DefaultResp)response;
				switch (resp.rc) {
				case 0:

					showToast(R.string.puth_success);
					// Success closes the screen, while an error keeps it open with the selection
					// intact.
					finish();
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
				IApp.get().log.w(statusCode);
				handlerException(statusCode);
				break;
			}
		}
	};

	@Override
	public void onRefresh() {
		action = 1;
		start_id = 0;
		goodsList.setFocusable(false);
		goodsList.setFocusableInTouchMode(false);
		getGoodsList();
	}
	@Override
	public void onLoadMore() {
		action = 2;
		getGoodsList();
	}

	/**
	 * Stops both indicators, whichever one was running, and stamps the refresh time as yyyy-MM-dd
	 * HH:mm.
	 */
	private void onLoad() {
		onCompleteRefresh();
		goodsList.stopRefresh();
		goodsList.stopLoadMore();
	}

	@SuppressLint("SimpleDateFormat")
	void onCompleteRefresh(){
		goodsList.stopRefresh();
		goodsList.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}
	void onCompleteLoadMore(){
		goodsList.stopLoadMore();
	}

}
