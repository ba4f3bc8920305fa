/*
 * Withdrawal request screen. The user picks a bank card in SelectBankCardActivityResult, enters an
 * amount and a payment password, and submits. The chosen card comes back through onActivityResult,
 * and its ID is kept as the tag of mLlSelectBankCard. verifydata checks that tag and submit reads
 * it. submit validates the form, shows a progress dialog, and runs an UndepositReq task whose
 * reply is handled by unpositListener.
 */
package com.jalreto.driver.client.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.PayNoSetPassDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.UndepositReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.object.BankCard;

public class UnDepositActivity extends BaseActivity
{

	@Bind(R.id.tv_bankname)
	TextView mTvSelectBankcard;//选择的银行卡
	@Bind(R.id.ll_select_bankcard)
	LinearLayout mLlSelectBankCard;
	@Bind(R.id.img_logo)
	ImageView mImgSelectBankLogo;
	@Bind(R.id.et_money)
	EditText mEtMoney;//提现金额
	@Bind(R.id.et_pay_pwd)
	EditText mEtPayPwd;//支付密码
	@Bind(R.id.tv_cardnumber)
	TextView mTvCardNumber;//卡号
	
	/**
	 * Handles the withdrawal reply. For status 200, a DefaultResp rc of 0 shows success and closes
	 * the screen, 1001 opens PayNoSetPassDialog, and any other value shows the server's error.
	 * Status 1024 shows the link_net toast, and all other statuses are logged and passed to
	 * handlerException.
	 */
	OnTaskListener unpositListener = new OnTaskListener()
	{
		@Override
		public void onResponse(Response resp, int rc)
		{
			cancleProgressDialog();
			switch (rc)
			{
			case 200:
				DefaultResp upres = (DefaultResp) resp;
				if (upres.rc == 0)
				{
					showToast("提现申请已提交成功！");
					finish();
				}
				else if (upres.rc == 1001)
				{
					PayNoSetPassDialog mPayNoSetPassDialog = new PayNoSetPassDialog(UnDepositActivity.this);
					mPayNoSetPassDialog.onCreateAndShowDialog();
				}
				else
				{
					showToast(upres.error);
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(rc);
				handlerException(rc);
				break;
			}

		}
	};
	@Override
	public void initView()
	{
		setContentView(R.layout.activity_undeposit);
		ButterKnife.bind(this);
	}

	@Override
	public void initData()
	{

	}
	

	@OnClick(R.id.ll_select_bankcard)
	void SelectBankCard()
	{
		Intent intent = new Intent(UnDepositActivity.this,SelectBankCardActivityResult.class);
		// onActivityResult matches the same REQUEST_GET_BANKCARD code to read the returned card.
		startActivityForResult(intent, REQUEST_GET_BANKCARD);
	}

	@OnClick(R.id.title_back_btn)
	void back()
	{
		finish();
	}
	@OnClick(R.id.btn_submit)
	void submit(){
		
		String ck = verifydata();
		if (ck == null)
		{
			String money = mEtMoney.getText().toString();
			// verifydata has already rejected a null tag, so getTag is non-null here and holds the
			// card.ID stored in onActivityResult.
			String bankid = mLlSelectBankCard.getTag().toString();
			String paypwd = mEtPayPwd.getText().toString();
			buildProgressDialog(R.string.pro);
			Task upTask = new Task(new UndepositReq(money, bankid,paypwd),new DefaultResp(),unpositListener,this);	
			TaskThreadGroup.getInstance().execute(upTask);
		}
		else
		{
			showToast(ck);
		}
	}
	
	/**
	 * Returns the message of the first failing check, in the order card, amount, password, or null
	 * when all pass. For example, with a card chosen but an empty amount it returns the amount
	 * message without checking the password.
	 */
	String verifydata()
	{
		if(mLlSelectBankCard.getTag()== null)
		{
			return "请选择要提现的银行卡";
		}
		// length counts characters only, so any non-empty text passes this check, including text
		// that is not a number.
		if(mEtMoney.length()<=0)
		{
			return "提现金额不能为空";
		}
		if(mEtPayPwd.length()<=0)
		{
			return "支付密码不能为空";
		}
		return null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any result other than OK, such as closing the picker with back, shows the prompt and
		// leaves the earlier selection as it was.
		if (resultCode != RESULT_OK)
		{
			showToast("请选择要提现的银行卡..");
			return;
		}
		switch (requestCode)
		{
		case REQUEST_GET_BANKCARD:
			BankCard card = (BankCard) data.getSerializableExtra("card");
			// A missing "card" extra gives null here, which leaves the form unchanged.
			if (card != null)
			{
				mImgSelectBankLogo.setImageResource(card.BankTypeIcon);
				mTvSelectBankcard.setText(card.BankName);
				mTvCardNumber.setText(card.CardNumber);
				// Storing the ID as the tag is what marks a card as selected for verifydata and
				// supplies bankid in submit.
				mLlSelectBankCard.setTag(card.ID);
			}
			break;
		default:
			break;
		}
	}


}
