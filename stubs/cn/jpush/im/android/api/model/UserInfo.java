package cn.jpush.im.android.api.model;

import java.io.File;

/** Stand-in for JMessage: the logged-in user, by name; it has no avatar file. */
public class UserInfo {
	private String mUserName;

	public UserInfo(String userName) {
		mUserName = userName;
	}

	public String getUserName() {
		return mUserName;
	}

	public File getAvatarFile() {
		return null;
	}
}
