package cn.jpush.android.api;

/** Stand-in for JPush: the base of the notification builders; JPushInterface keeps them. */
public class BasicPushNotificationBuilder {
}
