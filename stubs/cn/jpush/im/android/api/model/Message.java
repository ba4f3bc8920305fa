package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;

/**
 * Stand-in for JMessage: a message as it was made: the user or group of its conversation, whether it is sent or
 * received, and its content. A test makes a received one to post in a MessageEvent.
 */
public class Message {
	private String mTargetId;
	private MessageDirect mDirect;
	private MessageContent mContent;

	public Message(String targetId, MessageDirect direct, MessageContent content) {
		mTargetId = targetId;
		mDirect = direct;
		mContent = content;
	}

	public String getTargetID() {
		return mTargetId;
	}

	public MessageDirect getDirect() {
		return mDirect;
	}

	public MessageContent getContent() {
		return mContent;
	}
}
