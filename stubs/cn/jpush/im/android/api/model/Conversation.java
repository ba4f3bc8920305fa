package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;

/**
 * Stand-in for JMessage: a conversation with one user (by name) or one group (by id). A message created in it is
 * handed back as given: addressed to the conversation's target, to be sent.
 */
public class Conversation {
	private String mTargetId;

	private Conversation(String targetId) {
		mTargetId = targetId;
	}

	public static Conversation createSingleConversation(String userName) {
		return new Conversation(userName);
	}

	public static Conversation createGroupConversation(long groupId) {
		return new Conversation(String.valueOf(groupId));
	}

	public Message createSendTextMessage(String text) {
		return new Message(mTargetId, MessageDirect.send, new TextContent(text));
	}
}
