package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sub-accounts: a shipper adds a loader or a receiver from the me tab; the new account logs in to its own screen. */
@RunWith(RobolectricTestRunner.class)
public class UserManageTest {
	private static Store.User shipper;
	/** the user management screen under the add screen */
	private Activity list;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		shipper = AppHost.server.store.addUser("13900100001", FileUtils.MD5.getMD5("123456"), "王五", 0);
		AppHost.server.store.addUser("13900100009", FileUtils.MD5.getMD5("123456"), "赵六", 0);
	}

	/** the shipper's me tab, its user management and add screens */
	private Activity addScreen() throws Exception {
		Activity main = AppHost.logIn("13900100001", "123456");
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		main.findViewById(R.id.layout_user_manage).performClick();
		list = AppHost.started();
		list.findViewById(R.id.btn_add_goods).performClick();
		return AppHost.started();
	}

	private static void fill(Activity add, String tel, String pwd, String pwdSure, String name) {
		((EditText) add.findViewById(R.id.register_tel_edit)).setText(tel);
		((EditText) add.findViewById(R.id.register_pass_edit)).setText(pwd);
		((EditText) add.findViewById(R.id.register_confirm_pass_edit)).setText(pwdSure);
		((EditText) add.findViewById(R.id.register_user_name)).setText(name);
	}

	private static void reply(final Activity activity) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing() || ShadowToast.getLatestToast() != null;
			}
		});
	}

	@Test
	public void aReceiverAddedIsListedAndLogsInToItsScreen() throws Exception {
		final Activity add = addScreen();
		fill(add, "13900100002", "654321", "654321", "李四");
		add.findViewById(R.id.layout_state).performClick();
		AppHost.idle();
		ListView kinds = AppHost.listIn(add.getWindow().getDecorView());
		kinds.performItemClick(null, 2, 0); // the header, 装车员, 收货员
		assertTrue(AppHost.screen(add), AppHost.screen(add).contains("收货员"));
		ShadowToast.reset();
		add.findViewById(R.id.btn_register).performClick();
		reply(add);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		Store.User sub = AppHost.server.store.userByTel("13900100002");
		assertSame(shipper, sub.parent);
		assertEquals(Store.RECEIVER, sub.state);
		assertEquals("李四", sub.name);

		InstrumentationRegistry.getInstrumentation().callActivityOnResume(list); // back on the list
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((ListView) list.findViewById(R.id.list_user_manage)).getAdapter().getCount() > 2;
			}
		});
		String screen = AppHost.screen(list);
		assertTrue(screen, screen.contains("李四\n  13900100002\n  收货员"));

		Config.SID = "";
		Activity login = AppHost.launch(MainActivity.class);
		((EditText) login.findViewById(R.id.login_tel_edit)).setText("13900100002");
		((EditText) login.findViewById(R.id.login_pass_edit)).setText("654321");
		ShadowToast.reset();
		login.findViewById(R.id.login_btn).performClick();
		reply(login);
		assertEquals(RecevGoodsActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertSame(sub, AppHost.server.store.userBySid(Config.SID));
	}

	@Test
	public void passwordsThatDifferSendNothing() throws Exception {
		Activity add = addScreen();
		fill(add, "13900100003", "654321", "654322", "钱七");
		ShadowToast.reset();
		ShadowDialog.reset();
		add.findViewById(R.id.btn_register).performClick();
		AppHost.idle();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(add.isFinishing());
		assertNull(AppHost.server.store.userByTel("13900100003"));
	}

	@Test
	public void aRegisteredPhoneShowsTheServersMessage() throws Exception {
		Activity add = addScreen();
		fill(add, "13900100009", "654321", "654321", "孙八");
		ShadowToast.reset();
		add.findViewById(R.id.btn_register).performClick();
		reply(add);
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertEquals("赵六", AppHost.server.store.userByTel("13900100009").name);
	}
}
