/*
 * Collects bank card details, requests an SMS code for the bank phone and submits the card to the
 * server. The bank is picked from a dialog over Const.BANK_LIST, and its ID is kept as the tag of
 * the bank row. getCode sends a code request; on success it starts a 60-second countdown on the
 * code button and stores the returned code. submit checks every field locally, including the
 * entered code against the stored one, then shows a confirmation dialog whose OK button sends the
 * add request and finishes the activity on success.
 */
package com.jalreto.driver.client.activity.user;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.object.Bank;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.AddBankCardReq;
import com.jalreto.driver.client.http.protocol.req.GetVCReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetVCResp;
import com.jalreto.driver.client.utils.FormatUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class AddBankCardActivity extends BaseActivity  implements OnItemClickListener{
	@Bind(R.id.et_bank_realname)
	EditText mBankRealName;
	@Bind(R.id.tv_bank)
	TextView mTvBank;
	@Bind(R.id.ll_select_bankcard)
	LinearLayout mLlSelectBankcard;
	@Bind(R.id.et_verify_code)
	EditText mVerifyCode;
	@Bind(R.id.btn_get_code)
	Button mGetCode;
	@Bind(R.id.et_bank_phone)
	EditText mBankPhone;
	@Bind(R.id.et_bank_number)
	EditText mBankNumber;

	/**
	 * 获得验证码后的回馈
	 */
	private String mVerifyResp ="";
	/**
	 * Created on the first successful code request and reused afterwards; start() restarts the
	 * same countdown.
	 */
	private MyCount mc;

	/**
	 * 获得银行卡验证码回调监听
	 */
	OnTaskListener mGetVerifyListener = new OnTaskListener() {

		@Override
		public void onResponse(Response resp,int mode) {

			// The progress dialog opened in getCode is closed first, whatever the outcome.
			cancleProgressDialog();
			// Only mode 200 reads the response. Mode 0x0400 shows the link_net message, and every
			// other mode goes to handlerException.
			switch (mode) {
			case 200:
				GetVCResp gv =(GetVCResp) resp;
				switch (gv.rc) {
				case 0:
					
					if (mc == null) {
						mc = new MyCount(60000, 1000);
					}
					mc.start();
					// The returned code is kept so that verifydata can compare the user's entry
					// against it.
					mVerifyResp = gv.vccode;
					break;
				default:
					IApp.get().MODE = 177;
					showToast(gv.error);
					break;
				}
				break;
			case 0x0400:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(mode);
				IApp.get().MODE = 177;
				handlerException(mode);
				break;
			}
		}
	};
	@Bind(R.id.edit_perfect_ID)
	EditText editPerfectID;

	@OnClick(R.id.ll_select_bankcard)
	void selectBankCard() {
		DialogPlusSimpleListAdapter adapter = new DialogPlusSimpleListAdapter(
				this, Const.BANK_LIST);
		DialogPlus dialog = DialogPlus.newDialog(this).setExpanded(true)
				.setAdapter(adapter).setGravity(Gravity.CENTER)
				.setCancelable(true)
				.setOnItemClickListener(this).create();

		dialog.show();
	}

	@OnClick(R.id.title_back_btn)
	void back() {
		this.finish();
	}

	@OnClick(R.id.btn_get_code)
	void getCode() {
		// The number is read untrimmed; FormatUtil.isMobileNO decides whether the request is sent
		// at all.
		String mEt_Tel = mBankPhone.getText().toString();

		// 验证手机号
		if (!FormatUtil.isMobileNO(mEt_Tel)) {
			showToast(getString(R.string.phone_number)
					+ getString(R.string.unavailable));
		} else {// 手机号验证通过

			buildProgressDialog(R.string.pro);

			// 发送申请验证码协议
			Task task = new Task(new GetVCReq(mEt_Tel), new GetVCResp(),
					mGetVerifyListener, this);
			TaskThreadGroup.getInstance().execute(task);
		}
	}

	/**
	 * 短信验证码倒计时
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mGetCode.setEnabled(true);
			mGetCode.setText(R.string.get_code);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The button stays disabled on every tick, so a new code cannot be requested
			// mid-countdown.
			mGetCode.setEnabled(false);
			// Integer division truncates, so an update with 59500 ms left shows 59.
			mGetCode.setText("倒计时(" + millisUntilFinished / 1000 + ")秒");
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_add_bankcard);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {

	}

	/**
	 * 选择银行卡开户行监听事件
	 */
	@Override
	public void onItemClick(DialogPlus dialog, Object item, View view,
			int position) {
		dialog.dismiss();
		Bank bank = (Bank) item;
		// The bank ID is stored on the row's tag. verifydata treats a null tag as no bank chosen,
		// and the OK handler casts the tag back to Integer.
		mLlSelectBankcard.setTag(bank.ID);

		mTvBank.setText(bank.Name);
	}

	@OnClick(R.id.btn_submit)
	void submit() {
		// verifydata returns null only when every check passes; otherwise its message is shown and
		// nothing is sent.
		String msg = verifydata();
		if (msg == null) {
			onCreateAndShowDialog();
		} else {
			showToast(msg);
		}

	}

	private String verifydata() {
		// Checks run in order and the first failure wins: with no bank chosen and an empty card
		// number, only the bank message is returned.
		String msg = null;
		if (mLlSelectBankcard.getTag() == null) {
			msg = "银行开户行为空";
		} else if (mBankNumber.getText().length() <= 0) {
			msg = "银行卡号为空";
		} else if (mBankRealName.getText().length() <= 0) {
			msg = "真实姓名为空";
		} else if (mBankPhone.getText().length() <= 0) {
			msg = "预留手机号为空";
		} else if (mVerifyCode.getText().length() <= 0) {
			msg = "验证码为空";
		} 
		else if (editPerfectID.getText().length()!= 18) {
			msg = "身份证号不合法";
		}else {
			// Only the entered code is trimmed before the comparison.
			String temp = mVerifyCode.getText().toString().trim();
			// The code is compared with the one stored by the last successful code request, so
			// submit depends on getCode having succeeded first.
			if (!temp.equals(mVerifyResp)) {
				msg = "验证码有误，请检查";
			}
		}
		return msg;
	}

	void onCreateAndShowDialog() {
		// 弹出框头部视图
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.dialog_plus_header, null);
		TextView titleview = (TextView) headerView
				.findViewById(R.id.fristTitle);
		titleview.setText(getString(R.string.hint));

		// 弹出框中内容视图
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.dialog_goods_continue, null);

		// 底部布局
		View footerView = LayoutInflater.from(this).inflate(
				R.layout.dialog_plus_footer_btn, null);
		TextView goods_shortage = (TextView) contentView
				.findViewById(R.id.goods_shortage);
		goods_shortage.setText(R.string.add_bank_hint);
		// The header, body and footer come from separate inflated layouts; the footer supplies the
		// OK and cancel buttons handled below.
		DialogPlus dialog = DialogPlus.newDialog(AddBankCardActivity.this)
				.setContentHolder(new ViewHolder(contentView))
				.setGravity(Gravity.CENTER).setHeader(headerView)
				.setFooter(footerView)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(DialogPlus dialog, View view) {
						switch (view.getId()) {
						case R.id.btn_dialog_ok:

							buildProgressDialog(R.string.pro);
							// The tag was set in onItemClick and checked non-null by verifydata
							// before this dialog could open.
							int bankid = (Integer) mLlSelectBankcard.getTag();
							// The field values are read again here, when OK is pressed, not taken
							// from the earlier check.
							String bankNumber = mBankNumber.getText().toString();
							String bankrealname = mBankRealName.getText()
									.toString();
							String phone = mBankPhone.getText().toString();
							String perfectID = editPerfectID.getText().toString();
							AddBankCardReq addreq = new AddBankCardReq(bankid,
									bankNumber, bankrealname, phone,perfectID);
							Task task = new Task(addreq,
									new DefaultResp(), new OnTaskListener() {
										@Override
										public void onResponse(
												Response resp,int mode) {

											cancleProgressDialog();
											switch (mode) {
											case 200:
												DefaultResp dr = (DefaultResp) resp;
												// On rc 0 the activity finishes; any other rc shows
												// the server's error text and keeps the form.
												if (dr.rc == 0) {
													showToast("银行卡添加成功！");
													finish();
												} else {
													showToast(dr.error);
												}
												break;
											case 0x0400:
												showToast(R.string.link_net);
												break;
											default:
												handlerException(mode);
												break;
											}
										}
									}, AddBankCardActivity.this);
							buildProgressDialog("正在添加，请稍候...");
							TaskThreadGroup.getInstance().execute(task);

							// The confirmation dialog closes right after the request is queued,
							// while the progress dialog stays until the response arrives.
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}

							break;
						case R.id.btn_dialog_cancel:// 关闭对话框

							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}

							break;
						}

					}
				}).setCancelable(true).create();

		dialog.show();
	}
}
