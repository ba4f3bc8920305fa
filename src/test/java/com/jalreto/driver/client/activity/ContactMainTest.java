package com.jalreto.driver.client.activity;

import static com.jalreto.driver.client.activity.WayBillTest.contact;
import static com.jalreto.driver.client.activity.WayBillTest.finished;
import static com.jalreto.driver.client.activity.WayBillTest.goods;
import static com.jalreto.driver.client.activity.WayBillTest.grab;
import static com.jalreto.driver.client.activity.WayBillTest.loaded;
import static com.jalreto.driver.client.activity.WayBillTest.row;
import static com.jalreto.driver.client.activity.WayBillTest.tap;
import static com.jalreto.driver.client.activity.WayBillTest.text;
import static com.jalreto.driver.client.activity.WayBillTest.toast;
import static com.jalreto.driver.client.activity.WayBillTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A shipper's loader and receiver sub-accounts: their own main screens on the goods they look after. */
@RunWith(RobolectricTestRunner.class)
public class ContactMainTest {
	@BeforeClass
	public static void server() throws Exception {
		WayBillTest.server();
	}

	@Test
	public void loaderSeesOnlyItsGoodsConfirmsLoadingAndLogsOut() throws Exception {
		Store.Goods mine = goods("13900150041");
		mine.loader = contact(mine.owner, "13900150043", "小张", Store.LOADER);
		Store.Waybill w = grab(mine, "13900150042");
		loaded(w);
		loaded(grab(goods(mine.owner), "13900150044"));
		Activity main = AppHost.logIn("13900150043", "123456");
		assertTrue(main instanceof LoadManActivity);
		assertEquals("鄂A150042", text(row(main, R.id.list_have_in_hand, R.id.text_car_number)));
		ListView list = (ListView) main.findViewById(R.id.list_have_in_hand);
		assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		tap(row(main, R.id.list_have_in_hand, R.id.image_ok_goods));
		until(main, R.id.btn_dialog_ok);
		tap(main.findViewById(R.id.btn_dialog_ok));
		toast("确认成功");
		assertEquals(Store.IN_TRANSIT, w.stage);

		tap(main.findViewById(R.id.title_exit));
		assertTrue(finished(main) instanceof LoginActivity);
		assertEquals("", Config.SID);
	}

	@Test
	public void receiverConfirmsReceipt() throws Exception {
		Store.Goods g = goods("13900150051");
		g.receiver = contact(g.owner, "13900150053", "小刘", Store.RECEIVER);
		Store.Waybill w = grab(g, "13900150052");
		loaded(w);
		w.unloadImg = AppHost.server.savePicture(new byte[] { 2 });
		w.unloadWeight = 9;
		w.stage = Store.DELIVERED;
		Activity main = AppHost.logIn("13900150053", "123456");
		assertTrue(main instanceof RecevGoodsActivity);
		tap(row(main, R.id.list_already_car, R.id.image_ok_goods));
		until(main, R.id.btn_dialog_ok);
		tap(main.findViewById(R.id.btn_dialog_ok));
		toast("确认成功");
		assertEquals(Store.RECEIVED, w.stage);
		tap(main.findViewById(R.id.title_exit));
		assertTrue(finished(main) instanceof LoginActivity);
	}
}
