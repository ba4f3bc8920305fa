package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.UserDeletedEvent;
import cn.jpush.im.android.api.event.UserLogoutEvent;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Kicked out: JMessage says the account logged in elsewhere or was deleted; the dialog leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class KickedOutTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		AppHost.server.store.addUser("13900080030", FileUtils.MD5.getMD5("123456"), "孙七", Store.SHIPPER);
	}

	/** Posts the event to the logged-in hub; its dialog's text, then its button tapped; the screen that follows. */
	private static Activity kick(Object event, String message) throws Exception {
		Activity main = AppHost.logIn("13900080030", "123456");
		assertTrue(main instanceof MainActivity);
		JMessageClient.postEvent(event == null ? new UserLogoutEvent(JMessageClient.getMyInfo()) : event);
		AppHost.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("下线通知", ((TextView) dialog.findViewById(R.id.dialog_base_title_tv)).getText().toString());
		assertEquals(message, ((TextView) dialog.findViewById(R.id.dialog_base_text_tv)).getText().toString());
		dialog.findViewById(R.id.dialog_base_confirm_btn).performClick();
		assertTrue(main.isFinishing());
		return AppHost.follow(main);
	}

	@Test
	public void loggedInElsewhere() throws Exception {
		assertTrue(kick(null, "您的账号已在其他设备登录，请重新登录") instanceof LoginActivity);
		assertEquals("", Config.SID);
		assertNull(JMessageClient.getMyInfo());
	}

	@Test
	public void accountDeleted() throws Exception {
		assertTrue(kick(new UserDeletedEvent(), "您的账号已被删除") instanceof LoginActivity);
	}
}
