package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follows: the me tab's "my follows" shows the drivers the shipper follows and those who follow the shipper. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
	}

	@Test
	public void bothPagesShowTheirDrivers() throws Exception {
		Store store = AppHost.server.store;
		Store.User shipper = store.addUser("13900100011", FileUtils.MD5.getMD5("123456"), "郑九", 0);
		// a driver certified himself, his truck not (yet)
		Store.User zhou = store.addUser("13900100012", FileUtils.MD5.getMD5("123456"), "周师傅", Store.DRIVER);
		zhou.personalAuth = 4;
		Store.Car car = store.addCar(zhou);
		car.plate = "京A12345";
		Store.Waybill w = store.addWaybill(store.addGoods(shipper), zhou, car, 10);
		w.score = 4;
		w.comment = "准时";
		// a driver with a certified truck
		Store.User wu = store.addUser("13900100013", FileUtils.MD5.getMD5("123456"), "吴师傅", Store.DRIVER);
		Store.Car truck = store.addCar(wu);
		truck.plate = "沪B54321";
		truck.status = 4;
		store.follow(shipper, zhou);
		store.follow(wu, shipper);

		Activity main = AppHost.logIn("13900100011", "123456");
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		main.findViewById(R.id.layout_my_follow).performClick();
		final Activity follow = AppHost.started();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return follow.findViewById(R.id.list_my_follow) != null
						&& ((ListView) follow.findViewById(R.id.list_my_follow)).getAdapter() != null
						&& follow.findViewById(R.id.list_follow_in_me) != null
						&& ((ListView) follow.findViewById(R.id.list_follow_in_me)).getAdapter() != null;
			}
		});
		assertTrue(AppHost.screen(follow), AppHost.screen(follow).contains("我关注的\n  关注我的"));

		View mine = row(follow, R.id.list_my_follow); // the driver this shipper follows
		assertEquals("周师傅", text(mine, R.id.follow_name));
		assertEquals("京A12345", text(mine, R.id.follow_car_number));
		assertEquals(4f, ((RatingBar) mine.findViewById(R.id.follow_rating)).getRating(), 0.01f);
		assertEquals(View.VISIBLE, mine.findViewById(R.id.image_is_name).getVisibility());
		assertEquals(View.GONE, mine.findViewById(R.id.image_is_car).getVisibility());

		View me = row(follow, R.id.list_follow_in_me); // the driver who follows this shipper
		assertEquals("吴师傅", text(me, R.id.follow_name));
		assertEquals("沪B54321", text(me, R.id.follow_car_number));
		assertEquals(0f, ((RatingBar) me.findViewById(R.id.follow_rating)).getRating(), 0.01f);
		assertEquals(View.GONE, me.findViewById(R.id.image_is_name).getVisibility());
		assertEquals(View.VISIBLE, me.findViewById(R.id.image_is_car).getVisibility());
	}

	/** the list's one row */
	private static View row(Activity a, int list) {
		ListView lv = (ListView) a.findViewById(list);
		assertEquals(1, lv.getAdapter().getCount());
		return lv.getChildAt(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
