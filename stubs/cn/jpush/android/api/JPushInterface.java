package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the JPush SDK (its servers can't be reached): keeps the alias, tags and notification builders
 * the app sets, for a test to read, and answers setAliasAndTags with code 0 on the main thread.
 */
public class JPushInterface {
	private static String sAlias;
	private static Set<String> sTags;
	private static Map<Integer, BasicPushNotificationBuilder> sBuilders = new HashMap<Integer, BasicPushNotificationBuilder>();

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
			final TagAliasCallback callback) {
		sAlias = alias;
		sTags = tags;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.gotResult(0, alias, tags);
			}
		});
	}

	public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
		sBuilders.put(id, builder);
	}

	public static String getAlias() {
		return sAlias;
	}

	public static Set<String> getTags() {
		return sTags;
	}

	public static BasicPushNotificationBuilder getPushNotificationBuilder(int id) {
		return sBuilders.get(id);
	}
}
