package com.obdevik.basepay.component.pays.ali;

import android.app.Activity;
import android.content.Context;

import com.obdevik.basepay.component.model.OrderInfo;
import com.obdevik.basepay.component.pays.IPayable;

/**
 * Billing stand-in for Alipay behind com.obdevik's AliPay: the payment service can't be reached, so every
 * payment answers unpaid, in Alipay's result form "resultStatus={6001};..." (the user cancelled). Only a
 * test's own call of setPaid(true) makes the next payments answer paid ("resultStatus={9000};..."), with the
 * order they were given as the result. BuildOrderInfo keeps the order's fields in the order its callers pass
 * them (activity/user/DepositActivity). Alipay has no prepay id; registering an app is WeChat's.
 */
public class AliPay implements IPayable {
    private static volatile boolean sPaid;

    /** for tests: whether the next payments are paid (false: unpaid, as at the start) */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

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
        if (!sPaid) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        return "resultStatus={9000};memo={};result={out_trade_no=\"" + orderInfo.tradeNo
                + "\"&subject=\"" + orderInfo.subject + "\"&body=\"" + orderInfo.body
                + "\"&total_fee=\"" + orderInfo.totalFee + "\"&notify_url=\"" + orderInfo.notifyUrl
                + "\"&it_b_pay=\"" + orderInfo.invalidTime + "\"&success=\"true\"}";
    }

    @Override
    public void RegisterApp(Context context, String appId) {
    }
}
