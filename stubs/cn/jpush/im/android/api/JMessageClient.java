package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JMessage IM SDK (its servers can't be reached): login succeeds and records the user, logout
 * clears it; a sent message goes nowhere. Events reach the registered receivers only through postEvent, which
 * calls their public onEventMainThread(event) and onEvent(event) on the main thread, as the SDK's event bus does.
 */
public class JMessageClient {
	private static UserInfo sMyInfo;
	private static List<Object> sReceivers = new ArrayList<Object>();

	public static void init(Context context) {
	}

	public static void setNotificationMode(int mode) {
	}

	public static void login(final String userName, String password, final BasicCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				sMyInfo = new UserInfo(userName);
				callback.gotResult(0, "Success");
			}
		});
	}

	public static void logout() {
		sMyInfo = null;
	}

	public static void sendMessage(Message message) {
	}

	public static UserInfo getMyInfo() {
		return sMyInfo;
	}

	public static synchronized void registerEventReceiver(Object receiver) {
		if (!sReceivers.contains(receiver))
			sReceivers.add(receiver);
	}

	public static synchronized void unRegisterEventReceiver(Object receiver) {
		sReceivers.remove(receiver);
	}

	public static void postEvent(final Object event) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				List<Object> receivers;
				synchronized (JMessageClient.class) {
					receivers = new ArrayList<Object>(sReceivers);
				}
				for (Object receiver : receivers) {
					deliver(receiver, "onEventMainThread", event);
					deliver(receiver, "onEvent", event);
				}
			}
		});
	}

	private static void deliver(Object receiver, String name, Object event) {
		Method method;
		try {
			method = receiver.getClass().getMethod(name, event.getClass());
		} catch (NoSuchMethodException e) {
			return;
		}
		try {
			method.invoke(receiver, event);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
	}
}
