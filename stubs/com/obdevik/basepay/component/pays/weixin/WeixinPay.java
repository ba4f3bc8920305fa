package com.obdevik.basepay.component.pays.weixin;

import android.app.Activity;
import android.content.Context;

import com.obdevik.basepay.component.model.OrderInfo;
import com.obdevik.basepay.component.pays.IPayable;

/**
 * Billing stand-in for WeChat Pay behind com.obdevik's WeixinPay: the WeChat servers can't be reached, so
 * no prepay id is issued and every payment answers unpaid, in the Alipay-style form
 * "resultStatus={6001};..." (the user cancelled). Its only caller (activity/user/DepositActivity) drops the
 * answer, and WeChat would report a payment through its own callback, which never comes here; so nothing
 * sets it to paid (the test switch is AliPay.setPaid). RegisterApp keeps nothing.
 */
public class WeixinPay implements IPayable {

    @Override
    public OrderInfo BuildOrderInfo(String body, String invalidTime, String notifyUrl, String tradeNo,
                                    String subject, String totalFee, String spbillCreateIp) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.body = body;
        orderInfo.invalidTime = invalidTime;
        orderInfo.notifyUrl = notifyUrl;
        orderInfo.tradeNo = tradeNo;
        orderInfo.subject = subject;
        orderInfo.totalFee = totalFee;
        return orderInfo;
    }

    @Override
    public String GetPrepayId(OrderInfo orderInfo) {
        return null;
    }

    @Override
    public String Pay(Activity context, OrderInfo orderInfo, String signSign) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    @Override
    public void RegisterApp(Context context, String appId) {
    }
}
