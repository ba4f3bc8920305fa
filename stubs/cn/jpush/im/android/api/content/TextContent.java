package cn.jpush.im.android.api.content;

/** Stand-in for JMessage: a text, kept as given. */
public class TextContent extends MessageContent {
	private String mText;

	public TextContent(String text) {
		mText = text;
	}

	public String getText() {
		return mText;
	}
}
