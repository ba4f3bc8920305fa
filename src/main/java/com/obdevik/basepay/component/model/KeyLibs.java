package com.obdevik.basepay.component.model;

// 支付参数; 占位值, 不含真实的商户密钥 (支付服务由 stubs/ 中的替身代替)
public class KeyLibs {
    // 支付宝服务器异步通知页面路径
    public static final String NOTIFY_URL_ALI = "http://localhost/notify/alipay";
    // 微信支付服务器异步通知页面路径
    public static final String NOTIFY_URL_WX = "http://localhost/notify/weixin";
    // 微信开放平台的 AppID
    public static final String weixin_appId = "wx0000000000000000";
}
