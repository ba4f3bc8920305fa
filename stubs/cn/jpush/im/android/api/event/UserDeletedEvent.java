package cn.jpush.im.android.api.event;

/** Stand-in for JMessage: the user was deleted; a test posts it through JMessageClient.postEvent. */
public class UserDeletedEvent {
}
