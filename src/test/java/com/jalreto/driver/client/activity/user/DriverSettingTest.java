package com.jalreto.driver.client.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.LoginActivity;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The driver's settings (same layouts as the shipper's): its own feedback screen, then log out. */
@RunWith(RobolectricTestRunner.class)
public class DriverSettingTest {
	private static Store.User driver;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		driver = AppHost.server.store.addUser("13900080040", FileUtils.MD5.getMD5("123456"), "周八", Store.DRIVER);
	}

	private static void idleUntilFinishing(final Activity activity) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	@Test
	public void feedbackIsKeptAndLogOutEndsTheSession() throws Exception {
		AppHost.logIn("13900080040", "123456");
		String sid = Config.SID;
		Activity hub = AppHost.launch(MainActivity.class);
		Activity setting = AppHost.launch(SettingActivity.class);
		assertTrue(AppHost.screen(setting), AppHost.screen(setting).contains("v1.0"));

		setting.findViewById(R.id.ll_feedback).performClick();
		AppHost.idle();
		Activity feedback = AppHost.started();
		assertTrue(feedback instanceof FeedBackActivity);
		((EditText) feedback.findViewById(R.id.et_feedback)).setText("货源更新很快");
		feedback.findViewById(R.id.title_comfim).performClick();
		idleUntilFinishing(feedback);
		assertEquals("反馈成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
		Store.Feedback kept = AppHost.server.store.feedbacks.get(AppHost.server.store.feedbacks.size() - 1);
		assertSame(driver, kept.user);
		assertEquals("货源更新很快", kept.content);

		setting.findViewById(R.id.btn_exit).performClick();
		idleUntilFinishing(setting);
		assertNull(AppHost.server.store.userBySid(sid));
		assertTrue(hub.isFinishing());
		assertTrue(AppHost.follow(setting) instanceof LoginActivity);
	}
}
