package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage: whether a message is one the user sends or one the user received. */
public enum MessageDirect {
	send, receive
}
