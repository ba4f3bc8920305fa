/*
 * Withdrawal form: the user picks a bank card, enters an amount and a payment password, and
 * submits. Tapping the card row starts SelectBankCardActivityResult for a result. onActivityResult
 * shows the returned card and stores its ID as the row's tag, which verifydata and submit both
 * read. submit validates the form, shows a progress dialog and sends an UndepositReq through
 * TaskThreadGroup. unpositListener closes the dialog, then finishes on rc 0, opens
 * PayNoSetPassDialog on rc 1001, and otherwise shows the error.
 */
package com.jalreto.driver.client.activity.user;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.SelectBankCardActivityResult;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.PayNoSetPassDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.UndepositReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.object.BankCard;

/**
 * 说明:提现
 * 
 */

public class UnDepositActivity extends BaseActivity {

	@Bind(R.id.img_logo)
	ImageView mImgSelectBankLogo;
	@Bind(R.id.et_money)
	EditText mEtMoney;
	@Bind(R.id.ll_select_bankcard)
	LinearLayout mLlSelectBankCard;
	@Bind(R.id.tv_cardnumber)
	TextView mTvCardNumber;
	@Bind(R.id.tv_bankname)
	TextView mTvSelectBankcard;
	@Bind(R.id.et_pay_pwd)
	EditText mEtPayPwd;

	@Override
	public void initView() {
		setContentView(R.layout.activity_undeposit);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {

	}

	@OnClick(R.id.ll_select_bankcard)
	void SelectBankCard() {
		Intent intent = new Intent(UnDepositActivity.this,
				SelectBankCardActivityResult.class);
		// REQUEST_GET_BANKCARD is checked again in onActivityResult to tell that the result
		// carries a card.
		startActivityForResult(intent, REQUEST_GET_BANKCARD);
	}

	@OnClick(R.id.title_back_btn)
	void back() {
		finish();
	}

	@OnClick(R.id.btn_submit)
	void submit() {
		String baseverify = verifydata();
		if (baseverify == null) {
			final String money = mEtMoney.getText().toString();
			// The tag is set only from a returned card's ID, and verifydata has already rejected a
			// null tag, so toString has a value here.
			final String bankid = mLlSelectBankCard.getTag().toString();
			final String paypwd = mEtPayPwd.getText().toString();
			buildProgressDialog(R.string.pro);
			// The amount and password are sent as the raw text from the fields; nothing here
			// parses them as numbers.
			UndepositReq req = new UndepositReq(money,bankid, paypwd);
			DefaultResp resp = new DefaultResp();
			Task task = new Task(req, resp, unpositListener, this);
			TaskThreadGroup.getInstance().execute(task);
		} else {
			showToast(baseverify);
		}

	}

	OnTaskListener unpositListener = new OnTaskListener() {
		@Override
		public void onResponse(Response response, int result) {
			cancleProgressDialog();
			switch (result) {
			case 200:
				DefaultResp resp = (DefaultResp) response;
				if (resp.rc == 0) {
					showToast("提现申请已提交成功！");
					finish();
				}else if(resp.rc == 1001){  //未设置支付密码
					PayNoSetPassDialog plus= new PayNoSetPassDialog(UnDepositActivity.this);
					plus.onCreateAndShowDialog();
				}else{
					showToast(resp.error);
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

	/**
	 * Checks run in a fixed order and stop at the first problem: no card, then an empty amount,
	 * then an empty password. A null return means all checks passed. For example, with a card
	 * chosen and an amount of "100" but no password, the password message is returned.
	 */
	String verifydata() {
		if (mLlSelectBankCard.getTag() == null) {
			return "请选择要提现的银行卡";
		}
		if (mEtMoney.length() <= 0) {
			return "提现金额不能为空";
		}
		if (mEtPayPwd.length() <= 0) {
			return "支付密码不能为空";
		}
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {						
		// Any non-OK result, including the user backing out of the card list, shows the
		// choose-a-card prompt and leaves the current selection unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_GET_BANKCARD) {
				BankCard bankCard = (BankCard) data.getSerializableExtra("card");
				// A missing card extra leaves the form as it was.
				if(bankCard != null){
					mImgSelectBankLogo.setImageResource(bankCard.BankTypeIcon);
					mTvSelectBankcard.setText(bankCard.BankName);
					mTvCardNumber.setText(bankCard.CardNumber);
					mLlSelectBankCard.setTag(bankCard.ID);
				}
			}
		}else{
			showToast("请选择要提现的银行卡..");
		}
	}

}
