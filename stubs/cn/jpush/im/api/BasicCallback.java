package cn.jpush.im.api;

/** Stand-in for JMessage: the answer to a call such as JMessageClient.login. */
public abstract class BasicCallback {
	public abstract void gotResult(int responseCode, String responseMessage);
}
