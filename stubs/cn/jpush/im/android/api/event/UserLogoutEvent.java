package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

/** Stand-in for JMessage: the user logged in on another device; a test posts it through JMessageClient.postEvent. */
public class UserLogoutEvent {
	private UserInfo mMyInfo;

	public UserLogoutEvent(UserInfo myInfo) {
		mMyInfo = myInfo;
	}

	public UserInfo getMyInfo() {
		return mMyInfo;
	}
}
