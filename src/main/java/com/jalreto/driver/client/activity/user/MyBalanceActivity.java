/*
 * Shows the user's balance, reloaded on every resume, and sends taps on the screen's rows and
 * buttons to MyBankCardActivity, the pay password activities, MoneyRecordActivity, DepositActivity
 * and UnDepositActivity.
 */
package com.jalreto.driver.client.activity.user;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.ChangePayPasswordActivity;
import com.jalreto.driver.client.activity.MoneyRecordActivity;
import com.jalreto.driver.client.activity.MyBankCardActivity;
import com.jalreto.driver.client.activity.ResetPayPasswordActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetBalanceReq;
import com.jalreto.driver.client.http.protocol.resp.GetBalanceResp;

public class MyBalanceActivity extends BaseActivity {

	@Bind(R.id.tv_mybalance)
	TextView mTvMyBalance;

	@Override
	public void initView() {
		setContentView(R.layout.activity_mybalance);
		// Binding after setContentView lets ButterKnife find tv_mybalance and the clickable views,
		// filling mTvMyBalance and attaching the OnClick handlers.
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		// Fetching on every resume refreshes the balance after returning from any screen opened
		// here; the request runs through TaskThreadGroup and the text changes only when
		// onGetBalanceListener gets the reply.
		refreshData();
		super.onResume();
	}

	@Override
	public void initData() {
	}

	private void refreshData(){
		Task task = new Task(new GetBalanceReq(), new GetBalanceResp(),
				onGetBalanceListener, this);
		TaskThreadGroup.getInstance().execute(task);
	}

	/**
	 * Field initializers run when the activity is constructed, so this listener exists before the
	 * first refreshData call.
	 */
	OnTaskListener onGetBalanceListener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int state) {
			switch (state) {
				case 200:
					GetBalanceResp resp = (GetBalanceResp) response;
					if (resp.rc == 0) {
						mTvMyBalance.setText("\uffe5" + resp.mBalance);
					} else {
						showToast(resp.error);
					}
					break;
				// State 1024 shows the link_net string; any other non-200 state is logged and
				// passed to handlerException.
				case 1024:
					showToast(R.string.link_net);
					break;
				default:
					IApp.get().log.w(state);
					handlerException(state);
					break;
			}
		}
	};

	@OnClick(R.id.title_back_btn)
	void back(){
		finish();
	}

	@OnClick(R.id.ll_bank_card)
	void bankCard(){
		Intent intent = new Intent(this, MyBankCardActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.ll_change_pay_password)
	void changepaypwd(){
		Intent intent = new Intent(this, ChangePayPasswordActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.ll_reset_pay_password)
	void resetpaypass(){
		Intent intent = new Intent(this, ResetPayPasswordActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.ll_record)
	void record(){
		Intent intent = new Intent(this, MoneyRecordActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_deposit)
	void deposit(){
		Intent intent = new Intent(this, DepositActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btn_undeposit)
	void undeposit(){
		Intent intent = new Intent(this, UnDepositActivity.class);
		startActivity(intent);
	}
}
