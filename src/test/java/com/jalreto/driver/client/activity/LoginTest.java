package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in: from the launcher to the login screen, then to the main screen's home tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private static Store.User shipper;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		shipper = AppHost.server.store.addUser("13800138000", FileUtils.MD5.getMD5("123456"), "张三", 0);
	}

	@Test
	public void registeredPhoneAndPasswordReachTheHomeTab() throws Exception {
		Activity main = AppHost.logIn("13800138000", "123456");
		assertTrue(main instanceof MainActivity);
		assertTrue(AppHost.screen(main), AppHost.screen(main).contains("快速发货"));
		assertSame(shipper, AppHost.server.store.userBySid(Config.SID));
		assertEquals("13800138000", IApp.get().getTel());
	}

	@Test
	public void wrongPasswordStaysWithTheServersMessage() throws Exception {
		Activity login = AppHost.logIn("13800138000", "654321");
		assertTrue(login instanceof LoginActivity);
		assertFalse(login.isFinishing());
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", Config.SID);
	}

	@Test
	public void notAPhoneNumberSendsNothing() throws Exception {
		Activity login = AppHost.logIn("12345", "123456");
		assertEquals("手机号码不可用", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(login.isFinishing());
	}
}
