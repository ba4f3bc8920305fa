package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.MeFragment;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.view.MyImgScroll;
import com.jalreto.driver.server.Store;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page: the banner turns through its pictures, customer service is dialled, the me button opens the me tab. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		AppHost.server.store.addUser("13900090001", FileUtils.MD5.getMD5("123456"), "李货主", Store.SHIPPER);
	}

	@Test
	public void bannerTurnsServiceIsDialledAndMeOpensTheMeTab() throws Exception {
		Activity main = AppHost.logIn("13900090001", "123456");
		MyImgScroll banner = (MyImgScroll) main.findViewById(R.id.vPager_image);
		LinearLayout dots = (LinearLayout) main.findViewById(R.id.home_vb);
		assertEquals(3, banner.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		assertEquals(0, banner.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertEquals(1, banner.getCurrentItem());
		assertEquals(R.drawable.point_off, dot(dots, 0));
		assertEquals(R.drawable.point_on, dot(dots, 1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
		assertEquals(0, banner.getCurrentItem());
		assertEquals(R.drawable.point_on, dot(dots, 0));

		main.findViewById(R.id.btn_custom_service).performClick();
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000000", dial.getDataString());

		main.findViewById(R.id.btn_home_me).performClick();
		AppHost.idle();
		assertTrue(((RadioButton) main.findViewById(R.id.radioBtn_me)).isChecked());
		assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.layout_main_context) instanceof MeFragment);
		assertTrue(AppHost.screen(main), AppHost.screen(main).contains("李货主\n  13900090001\n  未认证"));
	}

	/** the picture of the banner's i-th dot */
	private static int dot(LinearLayout dots, int i) {
		return shadowOf(dots.getChildAt(i).findViewById(R.id.ad_item_v).getBackground()).getCreatedFromResId();
	}
}
