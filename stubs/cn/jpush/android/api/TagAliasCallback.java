package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush: the answer to setAliasAndTags. */
public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
