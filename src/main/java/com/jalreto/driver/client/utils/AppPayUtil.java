package com.jalreto.driver.client.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.obdevik.basepay.component.model.KeyLibs;
import com.obdevik.basepay.component.model.OrderInfo;
import com.obdevik.basepay.component.model.PayType;
import com.obdevik.basepay.component.pays.IPayable;
import com.obdevik.basepay.component.pays.PaysFactory;

/**
 * 支付宝充值: 下单后在子线程付款, 支付宝的结果串以 what = 1 发给 handler (由 PayResult 解析)
 */
public class AppPayUtil {
	private static final int SDK_PAY_FLAG = 1;

	private Activity mActivity;
	private Handler mHandler;

	public AppPayUtil(Activity activity, Handler handler) {
		mActivity = activity;
		mHandler = handler;
	}

	public void setDataWithFlag(String tradeNo, String subject, String money, String body) {
		final IPayable payManager = PaysFactory.GetInstance(PayType.AliPay);
		final OrderInfo orderInfo = payManager.BuildOrderInfo(body, "30m", KeyLibs.NOTIFY_URL_ALI, tradeNo, subject, money, "");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = payManager.Pay(mActivity, orderInfo, null);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}).start();
	}
}
