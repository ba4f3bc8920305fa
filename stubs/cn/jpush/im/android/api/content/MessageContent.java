package cn.jpush.im.android.api.content;

/** Stand-in for JMessage: what a message carries. */
public abstract class MessageContent {
}
