package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/** Stand-in for JMessage: a message arrived; a test posts it through JMessageClient.postEvent. */
public class MessageEvent {
	private Message mMessage;

	public MessageEvent(Message message) {
		mMessage = message;
	}

	public Message getMessage() {
		return mMessage;
	}
}
