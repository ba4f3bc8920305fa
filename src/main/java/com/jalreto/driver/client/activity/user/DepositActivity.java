/*
 * A top-up screen: the user enters an amount and picks a payment method from a list built from
 * Const.PAY_METHODS. submit validates the input and sends a Task asking the server for an order
 * id. When the server succeeds, GetOrderlistener builds an OrderInfo through the IPayable that
 * PaysFactory returns for the selected PayType, then starts payment on a background thread. For
 * the AliPay type the result comes back through mHandler, which shows a toast and closes the
 * screen on success. mSelectpayType and payManager are shared by the click handlers, the response
 * listener and the worker threads.
 */
package com.jalreto.driver.client.activity.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdevik.basepay.component.model.KeyLibs;
import com.obdevik.basepay.component.model.OrderInfo;
import com.obdevik.basepay.component.model.PayType;
import com.obdevik.basepay.component.pays.IPayable;
import com.obdevik.basepay.component.pays.PaysFactory;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.PayMethodAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.PayMethod;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetDepositOrderIDReq;
import com.jalreto.driver.client.http.protocol.resp.GetDepostiOrderIDResp;
import com.jalreto.driver.client.utils.PayResult;

import java.util.List;

public class DepositActivity extends BaseActivity implements  AdapterView.OnItemClickListener {
	/**
	 * The what code that marks a pay thread's result message for mHandler.
	 */
	private static final int PAY_FLAG = 1;

	@Bind(R.id.lv_pay_methods)
	ListView mLvPayMethods;
	@Bind(R.id.et_money)
	EditText mEtMoney;

	private PayMethodAdapter mAdapter;
	private List<PayMethod> mPayMethods;

	/**
	 * Stays AliPay until a list item is clicked, even though initData tags the list with the first
	 * method's payType.
	 */
	public PayType mSelectpayType = PayType.AliPay;
	private IPayable payManager;

	@Override
	public void initView() {
		setContentView(R.layout.activity_deposit);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {
		// The adapter and onItemClick both index into this same list, so a clicked position always
		// maps to the row that was shown.
		mPayMethods = Const.PAY_METHODS;
		mAdapter = new PayMethodAdapter(mPayMethods, this);
		mLvPayMethods.setAdapter(mAdapter);
		mLvPayMethods.setOnItemClickListener(this);
		if (mPayMethods.size() > 0) {
			// With a non-empty list the tag is set before any click, so verifydata's
			// payment-method check already passes. This tag holds a PayType, whereas onItemClick
			// later stores a PayMethod.
			mLvPayMethods.setTag(mPayMethods.get(0).payType);
		}
	}

	@OnClick(R.id.title_back_btn)
	void back() {
		finish();
	}

	@OnClick(R.id.btn_submit)
	void submit() {
		// verifydata returns null when the input is acceptable and a message to show otherwise.
		String mReason = verifydata();
		if (mReason == null) {
			String money = mEtMoney.getText().toString();
			// The request carries the selected type's value and the amount text as typed; the
			// reply is delivered to GetOrderlistener.
			Task task = new Task(new GetDepositOrderIDReq(mSelectpayType.getValue(), money), new GetDepostiOrderIDResp(),
					GetOrderlistener, this);
			TaskThreadGroup.getInstance().execute(task);
			// The dialog is dismissed at the start of GetOrderlistener.onResponse, whatever the
			// status.
			buildProgressDialog("正在获取交易单号...");
		} else {
			showToast(mReason);
		}
	}
	
	
	/**
	 * Status 200 with rc 0 starts a payment, and any other rc shows resp.error. Status 1024 shows
	 * the network message; every other status is logged and passed to handlerException.
	 */
	OnTaskListener GetOrderlistener = new OnTaskListener() {

		@Override
		public void onResponse(Response response, int HttpStatus) {
			cancleProgressDialog();
			switch (HttpStatus) {
			case 200:
				GetDepostiOrderIDResp resp = (GetDepostiOrderIDResp) response;
				switch (resp.rc) {
				case 0:
					// The amount is read again from the field when the reply arrives, so an edit
					// made while waiting is the one charged.
					String money = mEtMoney.getText().toString();
					String tradeno  =  resp.OrderID;
					if (mSelectpayType == PayType.AliPay) {
						// For AliPay the total is the amount in yuan as typed, for example "12.5".
						OrderInfo mOrderInfo = BuildOrderInfo("[手机充值]充值金额：" + money + " 元", "30m", KeyLibs.NOTIFY_URL_ALI, tradeno, "充值", money, "");
						payAli(mOrderInfo);
					} else if (mSelectpayType == PayType.WeixinPay) {
						// amount in fen, rounded to avoid floating-point truncation
						int value = (int) Math.round(Double.valueOf(money) * 100);
						OrderInfo mOrderInfo = BuildOrderInfo("[手机充值]充值金额：" + money + " 元", "30m", KeyLibs.NOTIFY_URL_WX, tradeno, "deposit", String.valueOf(value), "");
						payWeixin(mOrderInfo);
					}
					break;

				default:// 失败
					showToast(resp.error);
					break;
				}
				break;
			case 1024:
				showToast(R.string.link_net);
				break;
			default:
				IApp.get().log.w(HttpStatus);
				handlerException(HttpStatus);
				break;
			}

		}
	};
	

	/**
	 * Checks run in order and the first failure wins: an empty amount is reported before a missing
	 * payment method.
	 */
	String verifydata() {
		if (mEtMoney.length() <= 0) {
			return "金额不能为空";
		} else if (mLvPayMethods.getTag() == null) {
			return "请选择支付方式";
		}
		return null;
	}

	/****************************************
	 * 安全支付调用流程 1. 构造订单结构 OrderInfo orderInfo = BuildOrderInfo(goodsName,
	 * EXPIRE_TIME, NOTIFY_URL, NewOrderId, SUBJECT, Price, ""); 2. 用户点击支付按钮
	 * 调用payAli或者payWeixin方法 注：Provider 需要一些参数，须在KeyLibs 中正确填写；部分内容由服务端传递
	 ***************************************/

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter is told the selected row and redrawn so the highlight follows the click.
		mAdapter.setSelectPosition(position);
		mAdapter.notifyDataSetChanged();
		PayMethod method = mPayMethods.get(position);
		// From here on the tag holds the PayMethod, and mSelectpayType follows that method's
		// payType.
		mLvPayMethods.setTag(method);
		mSelectpayType = method.payType;
	}

	/**
	 * 创建支付订单结构
	 * 
	 * @param body
	 * @param invalidTime
	 * @param notifyUrl（异步通知）
	 * @param tradeNo
	 *            （订单号）
	 * @param subject
	 *            （商品描述）
	 * @param totalFee
	 * @param spbillCreateIp
	 */
	public OrderInfo BuildOrderInfo(String body, String invalidTime, String notifyUrl, String tradeNo, String subject, String totalFee, String spbillCreateIp) {
		// The instance is kept in payManager so that payAli can reuse the same provider that built
		// the order.
		payManager = PaysFactory.GetInstance(mSelectpayType);
		return payManager.BuildOrderInfo(body, invalidTime, notifyUrl, tradeNo, subject, totalFee, spbillCreateIp);
	}

	/**
	 * 支付宝支付接口 安全支付调用流程 1. 构造订单结构 OrderInfo orderInfo =
	 * BuildOrderInfo(goodsName, EXPIRE_TIME, NOTIFY_URL, NewOrderId, SUBJECT,
	 * Price, ""); 2. 用户点击支付按钮 调用payAli或者payWeixin方法
	 * 
	 * @param orderInfo
	 *            （BuildOrderInfo）
	 */
	private void payAli(final OrderInfo orderInfo) {
		// Pay runs off the main thread; its result string is posted to mHandler as a PAY_FLAG
		// message, so the toasts run on the thread whose looper the handler was created with.
		Thread payThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// This fallback covers a call to payAli that was not preceded by BuildOrderInfo.
				if (payManager == null) {
					payManager = PaysFactory.GetInstance(mSelectpayType);
				}
				// The AliPay path passes the activity and the order, with null as the third
				// argument.
				String result = payManager.Pay(DepositActivity.this, orderInfo, null);
				Message msg = new Message();
				msg.what = PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		});
		payThread.start();

	}

	/**
	 * 微信支付接口 安全支付调用流程 1. 构造订单结构 （BuildOrderInfo） OrderInfo orderInfo =
	 * BuildOrderInfo(goodsName, EXPIRE_TIME, NOTIFY_URL, NewOrderId, SUBJECT,
	 * Price, ""); 2. 用户点击支付按钮 调用payAli或者payWeixin方法
	 * 
	 * @param orderInfo
	 *            （BuildOrderInfo）
	 */
	private void payWeixin(final OrderInfo orderInfo) {
		// A fresh instance replaces the one from BuildOrderInfo and is registered with
		// KeyLibs.weixin_appId before the prepay request.
		payManager = PaysFactory.GetInstance(mSelectpayType);
		payManager.RegisterApp(DepositActivity.this, KeyLibs.weixin_appId);
		new Thread() {
			public void run() {
				// The prepay id goes to Pay as its third argument, with activity and order null.
				// Nothing is posted to mHandler on this path, so this screen shows no result for
				// it.
				String result = payManager.GetPrepayId(orderInfo);
				payManager.Pay(null, null, result);
			}
		}.start();

	}

	/**
	 * 支付结果回调
	 */
	private Handler mHandler = new Handler() {
		// Runs on the handler's looper thread. Only PAY_FLAG messages are acted on; they wrap the
		// raw result string in a PayResult and branch on its status.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case PAY_FLAG:
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();

				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Success();
				} else {
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						Warning();
					} else {
						// 其他值视为支付失败
						Error();
					}
				}
				break;
			default:
				break;
			}
		};

		private void Error() {
			showToast("支付失败");
		}

		private void Warning() {
			showToast("支付结果确认中");
		}

		// Only success closes the screen; the failure and pending toasts leave it open so the user
		// can try again.
		private void Success() {
			showToast("支付成功！");
			finish();
		}
	};

}
