package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, from the me tab: version, user guide, change password, feedback, update check, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		for (int i = 20; i <= 24; i++)
			AppHost.server.store.addUser("139000800" + i, FileUtils.MD5.getMD5("123456"), "设置" + i, Store.SHIPPER);
	}

	/** Logged in, the me tab, then its settings entry: the settings screen. */
	private static Activity settings(String tel) throws Exception {
		Activity main = AppHost.logIn(tel, "123456");
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		Activity setting = open(main, R.id.layout_setting);
		assertTrue(setting instanceof SettingActivity);
		return setting;
	}

	/** Taps an entry; the screen it opens. */
	private static Activity open(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		AppHost.idle();
		return AppHost.started();
	}

	/** Taps the view and idles until the activity finishes or a toast shows (ButterKnife takes taps again once idle). */
	private static void tap(final Activity activity, int id) throws Exception {
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		AppHost.idle();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing() || ShadowToast.getLatestToast() != null;
			}
		});
	}

	private static void typePasswords(Activity change, String old, String new1, String new2) {
		((EditText) change.findViewById(R.id.et_password_old)).setText(old);
		((EditText) change.findViewById(R.id.et_password_new1)).setText(new1);
		((EditText) change.findViewById(R.id.et_password_new2)).setText(new2);
	}

	@Test
	public void theVersionAndTheUserGuideShow() throws Exception {
		Activity setting = settings("13900080020");
		assertTrue(AppHost.screen(setting), AppHost.screen(setting).contains("v1.0"));
		Activity guide = open(setting, R.id.ll_useguide);
		assertTrue(guide instanceof UserGuideActivity);
		assertTrue(AppHost.screen(guide), AppHost.screen(guide).contains("使用指南"));
		tap(guide, R.id.title_back_btn);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void theOldPasswordChangesToTheNewOne() throws Exception {
		Activity setting = settings("13900080021");
		Activity change = open(setting, R.id.ll_changepassword);
		assertTrue(change instanceof ChangePasswordActivity);
		typePasswords(change, "123456", "654321", "654321");
		tap(change, R.id.title_comfim);
		assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(FileUtils.MD5.getMD5("654321"), AppHost.server.store.userByTel("13900080021").pwd);
		assertTrue(AppHost.follow(change) instanceof LoginActivity);
		assertTrue(AppHost.logIn("13900080021", "654321") instanceof MainActivity);
	}

	@Test
	public void differentNewPasswordsOrAWrongOldOneChangeNothing() throws Exception {
		Activity setting = settings("13900080022");
		Activity change = open(setting, R.id.ll_changepassword);
		typePasswords(change, "123456", "654321", "654320");
		tap(change, R.id.title_comfim);
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		typePasswords(change, "000000", "654321", "654321");
		tap(change, R.id.title_comfim);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());
		assertEquals(FileUtils.MD5.getMD5("123456"), AppHost.server.store.userByTel("13900080022").pwd);
	}

	@Test
	public void feedbackIsKeptByTheServer() throws Exception {
		Activity setting = settings("13900080023");
		Activity feedback = open(setting, R.id.ll_feedback);
		assertTrue(feedback instanceof FeedBackActivity);
		((EditText) feedback.findViewById(R.id.et_feedback)).setText("找车很方便");
		tap(feedback, R.id.title_comfim);
		assertEquals("反馈成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
		Store.Feedback kept = AppHost.server.store.feedbacks.get(AppHost.server.store.feedbacks.size() - 1);
		assertSame(AppHost.server.store.userByTel("13900080023"), kept.user);
		assertEquals("找车很方便", kept.content);
	}

	@Test
	public void theUpdateCheckComparesWithTheServersVersion() throws Exception {
		Activity setting = settings("13900080024");
		tap(setting, R.id.ll_update);
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
		// the phone's app older than the server's version.xml (a newer server version would also reach the log-in's
		// own check, whose thread may answer in a later test)
		shadowOf(setting.getPackageManager()).getInternalMutablePackageInfo(setting.getPackageName()).versionCode = 0;
		setting.findViewById(R.id.ll_update).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
				return latest != null && latest.isShowing();
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("检测到新版本，立即更新吗？", shadowOf(dialog).getMessage().toString());
		// 更新: the newer apk downloaded and handed to the installer
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		byte[] apk = Files.readAllBytes(Paths.get(install.getData().getPath()));
		assertEquals("PK", new String(apk, 0, 2, "UTF-8"));
		assertArrayEquals(Files.readAllBytes(Paths.get("target/aapt/resources.ap_")), apk);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void logOutEndsTheSessionAndShowsTheLoginScreen() throws Exception {
		Activity setting = settings("13900080020");
		String sid = Config.SID;
		Activity main = IApp.get().getMainActivity();
		tap(setting, R.id.btn_exit);
		assertNull(AppHost.server.store.userBySid(sid));
		assertEquals("", Config.SID);
		assertTrue(main.isFinishing());
		assertTrue(AppHost.follow(setting) instanceof LoginActivity);
	}
}
