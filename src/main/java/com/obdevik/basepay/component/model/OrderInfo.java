package com.obdevik.basepay.component.model;

// 订单结构: IPayable.BuildOrderInfo 填写, Pay 读取
public class OrderInfo {
    // 商品详情
    public String body;
    // 未付款交易的超时时间, 如 "30m"
    public String invalidTime;
    // 服务器异步通知页面路径
    public String notifyUrl;
    // 商户订单号
    public String tradeNo;
    // 商品名称
    public String subject;
    // 金额 (支付宝: 元; 微信: 分)
    public String totalFee;
}
