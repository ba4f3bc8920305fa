package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The pay password: set, changed (the old one must match), and a request to reset it. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
	}

	/** the balance screen's "change pay password", once it knows whether one is set */
	private static Activity changeScreen(Activity balance) throws Exception {
		ShadowDialog.reset();
		balance.findViewById(R.id.ll_change_pay_password).performClick();
		AppHost.idle();
		Activity change = AppHost.started();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog progress = ShadowDialog.getLatestDialog();
				return progress != null && !progress.isShowing();
			}
		});
		return change;
	}

	private static void fill(Activity change, String old, String new1, String new2) {
		((EditText) change.findViewById(R.id.et_password_old)).setText(old);
		((EditText) change.findViewById(R.id.et_password_new1)).setText(new1);
		((EditText) change.findViewById(R.id.et_password_new2)).setText(new2);
	}

	@Test
	public void aPayPasswordIsSetThenChangedWithTheOldOne() throws Exception {
		Store.User u = AppHost.server.store.addUser("13900180011", FileUtils.MD5.getMD5("123456"), "孙一", 0);
		Activity balance = WalletTest.balanceScreen("13900180011");
		Activity change = changeScreen(balance);
		assertEquals(View.GONE, change.findViewById(R.id.et_password_old).getVisibility()); // none set yet
		fill(change, "", "8888", "8888");
		assertEquals("支付密码修改成功！", WalletTest.tapForToast(change, R.id.title_comfim));
		assertTrue(change.isFinishing());
		assertEquals(FileUtils.MD5.getMD5("8888"), u.payPwd);

		change = changeScreen(balance);
		assertEquals(View.VISIBLE, change.findViewById(R.id.et_password_old).getVisibility());
		fill(change, "1111", "6666", "6666");
		assertEquals("原支付密码错误", WalletTest.tapForToast(change, R.id.title_comfim));
		assertFalse(change.isFinishing());
		assertEquals(FileUtils.MD5.getMD5("8888"), u.payPwd);
		AppHost.idle();
		fill(change, "8888", "6666", "6666");
		assertEquals("支付密码修改成功！", WalletTest.tapForToast(change, R.id.title_comfim));
		assertEquals(FileUtils.MD5.getMD5("6666"), u.payPwd);
	}

	@Test
	public void aResetRequestKeepsTheIDPictureNameAndNumberForReview() throws Exception {
		Store.User u = AppHost.server.store.addUser("13900180012", FileUtils.MD5.getMD5("123456"), "孙二", 0);
		u.payPwd = FileUtils.MD5.getMD5("8888");
		Activity balance = WalletTest.balanceScreen("13900180012");
		balance.findViewById(R.id.ll_reset_pay_password).performClick();
		final Activity reset = AppHost.started();

		// the ID picture from the gallery
		reset.findViewById(R.id.image_ID_front).performClick();
		AppHost.idle();
		assertTrue(AppHost.screen(reset), AppHost.screen(reset).contains("照片来源\n  选择一种方式\n  拍照\n  相册"));
		AppHost.listIn(reset.getWindow().getDecorView()).performItemClick(null, 2, 0); // the header, 拍照, 相册
		ShadowActivity.IntentForResult pick = shadowOf(reset).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File photo = File.createTempFile("idcard", ".jpg");
		photo.deleteOnExit();
		ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		shadowOf(reset).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return reset.findViewById(R.id.image_ID_front).getTag() != null;
			}
		});

		((EditText) reset.findViewById(R.id.et_name)).setText("孙二");
		((EditText) reset.findViewById(R.id.et_id)).setText("110101199001011234");
		assertEquals("提交成功", WalletTest.tapForToast(reset, R.id.btn_submit));
		assertTrue(reset.isFinishing());
		Store.PayPwdAppeal appeal = null;
		for (Store.PayPwdAppeal a : AppHost.server.store.appeals)
			if (a.user == u)
				appeal = a;
		assertEquals("孙二", appeal.name);
		assertEquals("110101199001011234", appeal.idNumber);
		assertTrue(appeal.picture, appeal.picture.contains("/pic/"));
		assertEquals(FileUtils.MD5.getMD5("8888"), u.payPwd); // until the platform's staff act on it
	}
}
