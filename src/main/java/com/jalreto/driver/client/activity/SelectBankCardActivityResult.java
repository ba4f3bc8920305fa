/*
 * Shows the user's bank cards and returns the tapped one to the caller as an activity result. Each
 * onResume sends a GetBankCardListReq through TaskThreadGroup, and getBankListListener handles the
 * reply. On success it stores the list in mCardList and either creates the adapter and item-click
 * listener (first time) or refreshes the adapter. Tapping a row puts that card under the "card"
 * extra with RESULT_OK and finishes. The add button opens AddBankCardActivity, and coming back
 * from it runs onResume, which reloads the list.
 */
package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.MyBankCardAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetBankCardListReq;
import com.jalreto.driver.client.http.protocol.resp.GetBankCardListResp;
import com.jalreto.driver.client.object.BankCard;

import java.util.List;

public class SelectBankCardActivityResult extends BaseActivity {

	@Bind(R.id.lv_bankcard_list)
	ListView mLvBankList;

	/** 银行卡列表 */
	private List<BankCard> mCardList;
	private MyBankCardAdapter mAdapter;

	@Override
	public void initView() {
		setContentView(R.layout.activityresult_selectcard);
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		// Loading here instead of in initData means a card added in AddBankCardActivity appears
		// when the user returns.
		refreshBankList();
		super.onResume();
	}

	private void refreshBankList() {
		GetBankCardListReq req = new GetBankCardListReq();
		GetBankCardListResp resp = new GetBankCardListResp();
		Task task = new Task(req, resp, getBankListListener, this);
		TaskThreadGroup.getInstance().execute(task);
	}

	@Override
	public void initData() {

	}
	OnTaskListener getBankListListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int result) {
			switch (result) {
			case 200:
				GetBankCardListResp resp = (GetBankCardListResp) response;
				switch (resp.rc) {
				case 0:
					mCardList = resp.BankCardList;
					// The adapter and click listener are set up once; later replies only swap the
					// adapter's data, so the list view keeps the same adapter.
					if (mAdapter == null) {
						mAdapter = new MyBankCardAdapter(
								SelectBankCardActivityResult.this, mCardList);
						mLvBankList.setAdapter(mAdapter);
						mLvBankList.setOnItemClickListener(onItemClickListener);
					} else {
						mAdapter.updateData(mCardList);
					}
					break;
				// Any nonzero rc shows the server's error text and leaves the current list as it
				// is.
				default:
					showToast(resp.error);
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(result);
				handlerException(result);
				break;
			}
		}
	};

	// 点击列表判断，以后哪个卡片
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			BankCard bankCard = mCardList.get(position);
			Intent intent = new Intent();
			intent.putExtra("card", bankCard);
			setResult(RESULT_OK, intent); // 必须有，否则getData无法判断放回的是 OK 还是 CANCEL
			finish();
		}
	};

	@OnClick(R.id.title_add)
	void addBankCard() {
		Intent intent = new Intent(this, AddBankCardActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.title_back_btn)
	void back() {
		finish();
	}

}
