package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The me tab: the user's name, phone and certification state, and the screen each row opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		Store.User u = AppHost.server.store.addUser("13900090011", FileUtils.MD5.getMD5("123456"), "周老板", Store.SHIPPER);
		u.companyAuth = 4;
	}

	@Test
	public void showsTheUserAndEachRowOpensItsScreen() throws Exception {
		Activity main = AppHost.logIn("13900090011", "123456");
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		assertTrue(AppHost.screen(main), AppHost.screen(main).contains("周老板\n  13900090011\n  企业认证\n  个人信息"));

		int[] rows = { R.id.layout_personal, R.id.layout_my_balance, R.id.layout_my_auth, R.id.layout_my_follow,
				R.id.layout_my_evaluation, R.id.layout_user_manage, R.id.layout_setting, R.id.layout_message };
		Class<?>[] screens = { PersonalInformationActivity.class, MyBalanceActivity.class, AuthenticationTabActivity.class,
				MyFollowActivity.class, MyCommentActivity.class, UserManageActivity.class, SettingActivity.class,
				MyMessageActivity.class };
		for (int i = 0; i < rows.length; i++) {
			main.findViewById(rows[i]).performClick();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}
}
