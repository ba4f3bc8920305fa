package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for JPush: a notification builder with the app's layout; holds the ids it was given. */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
	public final int layoutId;
	public final int iconId;
	public final int titleId;
	public final int textId;
	public int layoutIconDrawable;

	public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
		this.layoutId = layoutId;
		this.iconId = iconId;
		this.titleId = titleId;
		this.textId = textId;
	}
}
