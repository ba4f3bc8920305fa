/*
 * Defines what a payment provider implements: building an OrderInfo from seller, amount and order
 * data, getting a prepay id for that order, paying from an Activity with a signature, and
 * registering an app id.
 */
package com.obdevik.basepay.component.pays;

import android.app.Activity;
import android.content.Context;

import com.obdevik.basepay.component.model.OrderInfo;

public interface IPayable {
    // 获取订单信息
    public OrderInfo BuildOrderInfo(String seller, String partner, String subject,
                                    String body, String amount, String orderNo, String notifyUrl);

    // 获取预支付订单信息
    public String GetPrepayId(OrderInfo orderInfo);

    // 支付
    public String Pay(Activity context, OrderInfo orderInfo, String signSign);

    /**
     * 向微信注册appid
     * @param context 上下文
     * @param appId 在微信开放平台登录之后可以获取到AppID
     */
    public void RegisterApp(Context context, String appId);
}
