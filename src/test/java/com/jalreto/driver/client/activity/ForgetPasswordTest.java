package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** A forgotten password: from the login screen, a code by SMS and a new password; only the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		AppHost.server.store.addUser("13900080010", FileUtils.MD5.getMD5("111111"), "赵六", Store.SHIPPER);
	}

	@Test
	public void aCodeAndANewPasswordReplaceTheOldOne() throws Exception {
		Config.SID = "";
		Activity login = AppHost.launch(MainActivity.class);
		login.findViewById(R.id.forget_pass_text).performClick();
		final Activity forget = AppHost.started();
		assertTrue(forget instanceof ForgetPasswordActivity);
		((EditText) forget.findViewById(R.id.et_phone)).setText("13900080010");
		forget.findViewById(R.id.btn_get_code).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !forget.findViewById(R.id.btn_get_code).isEnabled();
			}
		});
		((EditText) forget.findViewById(R.id.et_verify_code)).setText(AppHost.server.store.smsCode("13900080010"));
		((EditText) forget.findViewById(R.id.et_password_new1)).setText("222222");
		((EditText) forget.findViewById(R.id.et_password_new2)).setText("222222");
		forget.findViewById(R.id.title_comfim).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return forget.isFinishing();
			}
		});
		assertEquals("密码修改成功，请重新登录！", ShadowToast.getTextOfLatestToast());
		assertEquals(FileUtils.MD5.getMD5("222222"), AppHost.server.store.userByTel("13900080010").pwd);

		assertTrue(AppHost.logIn("13900080010", "111111") instanceof LoginActivity);
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		Activity main = AppHost.logIn("13900080010", "222222");
		assertTrue(AppHost.screen(main), main instanceof MainActivity);
	}
}
