package com.jalreto.driver.client.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.iflytek.speech.SynthesizerPlayer;
import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.activity.AuthenticationTabActivity;
import com.jalreto.driver.client.activity.LoadManActivity;
import com.jalreto.driver.client.activity.MainActivity;
import com.jalreto.driver.client.activity.MyBalanceActivity;
import com.jalreto.driver.client.activity.MyMessageActivity;
import com.jalreto.driver.client.activity.RecevGoodsActivity;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications: the intents the JPush SDK sends to MyReceiver (the host's part), and what the app does. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
	private static final String RECEIVED = "com.jalreto.driver.client.MESSAGE_RECEIVED_ACTION";

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		AppHost.server.store.addUser("13900090041", FileUtils.MD5.getMD5("123456"), "冯货主", Store.SHIPPER);
	}

	/** what JPush broadcasts to the app's receiver */
	private static void push(String action, String key, String value) {
		Intent intent = new Intent(action).addCategory("com.jalreto.driver.client");
		intent.putExtra(key, value);
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		AppHost.idle();
	}

	/** the activities started since the last call, the first started first */
	private static String started() {
		Application app = RuntimeEnvironment.getApplication();
		String names = "";
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;)
			names = next.getComponent().getClassName() + " " + names;
		return names.trim();
	}

	private static String names(Class<?>... screens) {
		String names = "";
		for (Class<?> screen : screens)
			names += " " + screen.getName();
		return names.trim();
	}

	@Test
	public void anOpenedNotificationOpensTheScreenOfItsCode() throws Exception {
		AppHost.logIn("13900090041", "123456");
		started();
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"code\":1002}");
		assertEquals(names(MainActivity.class, AuthenticationTabActivity.class), started());
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"code\":1003}");
		assertEquals(names(MainActivity.class, MyBalanceActivity.class), started());
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"code\":1004}");
		assertEquals(names(MainActivity.class, MyMessageActivity.class), started());
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"code\":3002}");
		assertEquals(names(MainActivity.class), started());
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{}");
		assertEquals(names(MainActivity.class), started());
	}

	@Test
	public void anOpenedNotificationOpensTheHubOfTheSubAccountLoggedIn() throws Exception {
		Const.loginState = Store.LOADER; // as the log-in of a loader sets it
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"code\":3006}");
		assertEquals(names(LoadManActivity.class), started());
		Const.loginState = Store.RECEIVER;
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{}");
		assertEquals(names(RecevGoodsActivity.class), started());
		Const.loginState = 0;
	}

	@Test
	public void aCustomMessageReachesTheScreenInFrontOnly() throws Exception {
		Activity main = AppHost.logIn("13900090041", "123456");
		Application app = RuntimeEnvironment.getApplication();
		push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "{\"code\":2002}");
		Intent relayed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals(RECEIVED, relayed.getAction());
		assertEquals("{\"code\":2002}", relayed.getStringExtra("message"));
		boolean heard = false;
		for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(relayed))
			heard |= r instanceof MainActivity.MessageReceiver;
		assertTrue(heard);

		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		shadowOf(app).clearBroadcastIntents();
		push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "{\"code\":2003}");
		for (Intent sent : shadowOf(app).getBroadcastIntents())
			assertTrue(!RECEIVED.equals(sent.getAction()));
	}

	@Test
	public void aReceivedNotificationIsReadAloud() throws Exception {
		push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "您有一条新运单");
		assertEquals("您有一条新运单", SynthesizerPlayer.getLastText());
	}
}
