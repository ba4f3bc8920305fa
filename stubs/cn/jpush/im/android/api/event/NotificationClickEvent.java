package cn.jpush.im.android.api.event;

/** Stand-in for JMessage: the user tapped a JMessage notification; a test posts it through JMessageClient.postEvent. */
public class NotificationClickEvent {
}
