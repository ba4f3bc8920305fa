package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.app.Session;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Personal information: the avatar, nickname and QQ changed, kept by the server and returned by the next log-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {
	private static Store.User shipper, other, driver;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		shipper = AppHost.server.store.addUser("13900090021", FileUtils.MD5.getMD5("123456"), "王五", Store.SHIPPER);
		other = AppHost.server.store.addUser("13900090022", FileUtils.MD5.getMD5("123456"), "赵六", Store.SHIPPER);
		driver = AppHost.server.store.addUser("13900090023", FileUtils.MD5.getMD5("123456"), "孙司机", Store.DRIVER);
	}

	@Test
	public void avatarNicknameAndQqAreKeptAndTheNextLogInReturnsThem() throws Exception {
		Activity main = AppHost.logIn("13900090021", "123456");
		Activity personal = openPersonalInformation(main);
		assertTrue(AppHost.screen(personal), AppHost.screen(personal).contains("王五\n  手机号\n  13900090021"));

		byte[] uploaded = changeAvatar(personal);
		assertTrue(shipper.headUrl, shipper.headUrl.contains("/pic/"));
		assertArrayEquals(uploaded, fetch(shipper.headUrl));

		confirm(personal, R.id.ll_username, "王小五", R.id.tv_username);
		assertEquals("王小五", shipper.name);

		confirm(personal, R.id.ll_qq, "12345678", R.id.tv_qq);
		assertEquals("12345678", shipper.qq);

		personal.findViewById(R.id.title_back_btn).performClick();
		assertTrue(personal.isFinishing());
		assertTrue(AppHost.screen(main), AppHost.screen(main).contains("王小五\n  13900090021"));
		headShown(main, shipper.headUrl);
		String reopened = AppHost.screen(openPersonalInformation(main)); // before any new log-in
		assertTrue(reopened, reopened.contains("QQ\n  12345678"));

		Activity again = AppHost.logIn("13900090021", "123456");
		assertEquals("王小五", IApp.get().getName());
		assertEquals(shipper.headUrl, Session.header_icon_url);
		Activity shown = openPersonalInformation(again);
		headShown(again, shipper.headUrl);
		assertTrue(AppHost.screen(shown), AppHost.screen(shown).contains("王小五\n  手机号\n  13900090021\n  QQ\n  12345678"));
	}

	@Test
	public void anEmptyNicknameIsNotSent() throws Exception {
		Activity personal = openPersonalInformation(AppHost.logIn("13900090022", "123456"));
		personal.findViewById(R.id.ll_username).performClick();
		Activity confim = AppHost.started();
		assertTrue(AppHost.screen(confim), AppHost.screen(confim).contains("昵称\n  确定\n  昵称\n  赵六\n  请输入您的昵称"));
		((EditText) confim.findViewById(R.id.et_confim_value)).setText("");
		confim.findViewById(R.id.title_comfim).performClick();
		assertEquals("输入值不合法，请检查！", ShadowToast.getTextOfLatestToast());
		assertFalse(confim.isFinishing());
		assertEquals("赵六", other.name);
	}

	@Test
	public void theDriverCopyChangesAvatarAndQq() throws Exception {
		AppHost.logIn("13900090023", "123456");
		Activity personal = AppHost.launch(com.jalreto.driver.client.activity.user.PersonalInformationActivity.class);
		assertTrue(AppHost.screen(personal), AppHost.screen(personal).contains("孙司机\n  手机号\n  13900090023"));

		byte[] uploaded = changeAvatar(personal);
		assertArrayEquals(uploaded, fetch(driver.headUrl));

		confirm(personal, R.id.ll_qq, "87654321", R.id.tv_qq);
		assertEquals("87654321", driver.qq);
	}

	/** the me tab, then its personal information row */
	private static Activity openPersonalInformation(Activity main) throws Exception {
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		main.findViewById(R.id.layout_personal).performClick();
		return AppHost.started();
	}

	/** the avatar tapped, the album chosen, a picture picked there; returns the bytes the screen uploaded */
	private static byte[] changeAvatar(final Activity personal) throws Exception {
		personal.findViewById(R.id.image_head_pic).performClick();
		AppHost.idle();
		assertTrue(AppHost.screen(personal), AppHost.screen(personal).contains("照片来源\n  选择一种方式\n  拍照\n  相册"));
		ListView sources = (ListView) personal.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
		sources.performItemClick(null, sources.getHeaderViewsCount() + 1, 0);
		Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
		photo.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		ShadowToast.reset();
		shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		return Files.readAllBytes(new File(FileUtils.getCameraTempPath(0)).toPath());
	}

	/** a row tapped, the value typed on the screen it opens, confirmed and handed back; until the row shows it */
	private static void confirm(Activity personal, int row, final String value, int shownIn) throws Exception {
		personal.findViewById(row).performClick();
		Activity confim = AppHost.started();
		((EditText) confim.findViewById(R.id.et_confim_value)).setText(value);
		confim.findViewById(R.id.title_comfim).performClick();
		assertTrue(confim.isFinishing());
		AppHost.returnResult(confim, personal);
		final TextView shown = (TextView) personal.findViewById(shownIn);
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shown.getText().toString().equals(value);
			}
		});
	}

	/** the me tab's head picture: the one the server keeps at the URL, loaded and shown round */
	private static void headShown(Activity main, String url) throws Exception {
		final ImageView head = (ImageView) main.findViewById(R.id.image_me_head);
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return head.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable;
			}
		});
		assertTrue(String.valueOf(head.getDrawable()), head.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable);
		BufferedImage kept = ImageIO.read(new ByteArrayInputStream(fetch(url)));
		Bitmap loaded = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).get(0);
		assertEquals(kept.getWidth() + "x" + kept.getHeight(), loaded.getWidth() + "x" + loaded.getHeight());
	}

	private static byte[] fetch(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		in.close();
		return out.toByteArray();
	}
}
