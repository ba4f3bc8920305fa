package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

/** Register: from the login screen, a code by SMS, the form, a new shipper account that can log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		AppHost.server.store.addUser("13900080003", FileUtils.MD5.getMD5("123456"), "李四", Store.SHIPPER);
	}

	/** The login screen's register link, the phone typed and a code asked for; the screen once the code is sent. */
	private static Activity registerWithCode(final String tel) throws Exception {
		Config.SID = "";
		Activity login = AppHost.launch(MainActivity.class);
		login.findViewById(R.id.register_text).performClick();
		final Activity register = AppHost.started();
		assertTrue(register instanceof RegisterActivity);
		((EditText) register.findViewById(R.id.register_tel_edit)).setText(tel);
		register.findViewById(R.id.btn_get_code).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !register.findViewById(R.id.btn_get_code).isEnabled();
			}
		});
		return register;
	}

	private static void fillIn(Activity register, String code, String pwd) {
		((EditText) register.findViewById(R.id.register_code_edit)).setText(code);
		((EditText) register.findViewById(R.id.register_pass_edit)).setText(pwd);
		((EditText) register.findViewById(R.id.register_confirm_pass_edit)).setText(pwd);
		((EditText) register.findViewById(R.id.register_user_name)).setText("王五");
		((CheckBox) register.findViewById(R.id.checkBox1)).setChecked(true);
	}

	private static void submit(final Activity register) throws Exception {
		ShadowToast.reset();
		register.findViewById(R.id.btn_register).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return register.isFinishing() || ShadowToast.getLatestToast() != null;
			}
		});
	}

	@Test
	public void newShipperRegistersWithTheCodeAndLogsIn() throws Exception {
		Activity register = registerWithCode("13900080001");
		String code = AppHost.server.store.smsCode("13900080001");
		assertTrue(((Button) register.findViewById(R.id.btn_get_code)).getText().toString().startsWith("倒计时"));

		register.findViewById(R.id.text_xieyi).performClick();
		Activity terms = AppHost.started();
		assertTrue(AppHost.screen(terms), terms instanceof XieYiActivity && AppHost.screen(terms).contains("服务条款"));

		fillIn(register, code, "abc123");
		submit(register);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(register.isFinishing());
		Store.User u = AppHost.server.store.userByTel("13900080001");
		assertEquals(FileUtils.MD5.getMD5("abc123"), u.pwd);
		assertEquals("王五", u.name);
		assertEquals(Store.SHIPPER, u.state);
		assertSame(u, AppHost.server.store.userBySid(Config.SID));

		Activity main = AppHost.logIn("13900080001", "abc123");
		assertTrue(AppHost.screen(main), main instanceof MainActivity);
	}

	@Test
	public void aWrongCodeOrARegisteredPhoneIsRefused() throws Exception {
		Activity register = registerWithCode("13900080002");
		String code = AppHost.server.store.smsCode("13900080002");
		fillIn(register, code.equals("123456") ? "654321" : "123456", "abc123");
		submit(register);
		assertEquals("验证码不可用", ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
		assertNull(AppHost.server.store.userByTel("13900080002"));

		register = registerWithCode("13900080003");
		fillIn(register, AppHost.server.store.smsCode("13900080003"), "abc123");
		submit(register);
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
		assertEquals("李四", AppHost.server.store.userByTel("13900080003").name);
	}
}
