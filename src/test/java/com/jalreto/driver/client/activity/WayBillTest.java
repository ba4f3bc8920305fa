package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shipper's waybill tab: unconfirmed goods and their trucks, waybills in hand, arrived and history. */
@RunWith(RobolectricTestRunner.class)
public class WayBillTest {
	public static Store store;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		store = AppHost.server.store;
	}

	/** a shipper with approved company certification */
	public static Store.User shipper(String tel) {
		Store.User shipper = store.addUser(tel, FileUtils.MD5.getMD5("123456"), "王货主", Store.SHIPPER);
		store.reviewCompany(shipper, true);
		return shipper;
	}

	/** a paid goods of the shipper's: 30 t at 100 yuan/t */
	public static Store.Goods goods(Store.User shipper) {
		Store.Goods g = store.addGoods(shipper);
		g.paid = true;
		g.weight = g.surplus = 30;
		g.freightUnit = 100;
		g.goodsType = "钢材";
		g.startAddress = "湖北省武汉市";
		g.startDetailAddress = "江汉路1号";
		g.endAddress = "北京市";
		g.endDetailAddress = "长安街2号";
		return g;
	}

	public static Store.Goods goods(String tel) {
		return goods(shipper(tel));
	}

	/** a sub-account of the shipper's: LOADER or RECEIVER */
	public static Store.User contact(Store.User shipper, String tel, String name, int state) {
		Store.User u = store.addUser(tel, FileUtils.MD5.getMD5("123456"), name, state);
		u.parent = shipper;
		return u;
	}

	/** a driver's grab of 10 t of the goods with his truck */
	public static Store.Waybill grab(Store.Goods g, String tel) {
		Store.User driver = store.addUser(tel, FileUtils.MD5.getMD5("123456"), "李师傅", Store.DRIVER);
		driver.latitude = 30.6;
		driver.longitude = 114.3;
		driver.address = "武汉市江岸区";
		Store.Car car = store.addCar(driver);
		car.plate = "鄂A" + tel.substring(5);
		car.typeId = "3";
		return store.addWaybill(g, driver, car, 10);
	}

	/** the driver's phone sends the load picture and 9.5 t */
	public static void loaded(Store.Waybill w) {
		store.reportLoaded(w, AppHost.server.savePicture(new byte[] { 1 }), 9.5);
	}

	/** the shipper's waybill tab, on the page whose title is tapped */
	public static Activity tab(String tel, int page) throws Exception {
		Activity main = AppHost.logIn(tel, "123456");
		((RadioButton) main.findViewById(R.id.radioBtn_waybill)).setChecked(true);
		AppHost.idle();
		main.findViewById(page).performClick();
		AppHost.idle();
		return main;
	}

	public static void until(final Activity a, final int id) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return a.findViewById(id) != null && a.findViewById(id).isShown();
			}
		});
	}

	public static void toast(final String text) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** pulls the list down until it refreshes */
	public static void pull(Activity a, int listId) {
		ListView list = (ListView) a.findViewById(listId);
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		AppHost.idle();
	}

	/** a two-finger event: the first finger at (100, 100), the second at (x, 100) */
	static MotionEvent fingers(int action, float x) {
		MotionEvent.PointerProperties[] p = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		p[1].id = 1;
		MotionEvent.PointerCoords[] c = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		c[0].x = c[0].y = c[1].y = 100;
		c[1].x = x;
		return MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** the view id in the first row of the list listId */
	public static View row(final Activity a, final int listId, int id) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView list = (ListView) a.findViewById(listId);
				return list != null && list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()
						&& list.getChildCount() > 1;
			}
		});
		return ((ListView) a.findViewById(listId)).getChildAt(1).findViewById(id);
	}

	/** taps the view, with no toast shown yet */
	public static void tap(View v) {
		ShadowToast.reset();
		v.performClick();
		AppHost.idle();
	}

	public static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** taps the row of the DialogPlus list */
	public static void pick(Activity a, int position) {
		ListView list = (ListView) a.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
		list.performItemClick(list.getChildAt(position + list.getHeaderViewsCount()), position
				+ list.getHeaderViewsCount(), 0);
		AppHost.idle();
	}

	/** idles until the view's text is the one given */
	public static void until(final View v, final String text) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(text(v));
			}
		});
	}

	/** idles until the activity finishes, and launches the one it started */
	public static Activity finished(final Activity a) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return a.isFinishing();
			}
		});
		return AppHost.follow(a);
	}

	/** idles until the view id of the list's first row shows */
	public static void shown(final Activity a, final int listId, final int id) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return row(a, listId, id).getVisibility() == View.VISIBLE;
			}
		});
	}

	/** idles until the condition holds */
	public static void until(Callable<Boolean> done) throws Exception {
		AppHost.idleUntil(done);
		assertTrue(done.call());
	}

	@Test
	public void unconfirmedGoodsPausedResumedAndStoppedWithItsRefund() throws Exception {
		Store.Goods g = goods("13900150021");
		grab(g, "13900150022");
		Activity main = tab("13900150021", R.id.text_unconfirmed);
		assertEquals("1", text(row(main, R.id.list_unconfirm, R.id.text_people_number)));
		assertEquals("20", text(row(main, R.id.list_unconfirm, R.id.text_surplus)));

		tap(row(main, R.id.list_unconfirm, R.id.image_pause_goods));
		tap(main.findViewById(R.id.btn_dialog_ok));
		shown(main, R.id.list_unconfirm, R.id.image_resume_goods);
		assertEquals(2, g.state);
		tap(row(main, R.id.list_unconfirm, R.id.image_resume_goods));
		tap(main.findViewById(R.id.btn_dialog_ok));
		shown(main, R.id.list_unconfirm, R.id.image_pause_goods);
		assertEquals(1, g.state);

		tap(row(main, R.id.list_unconfirm, R.id.image_stop_goods));
		tap(main.findViewById(R.id.btn_dialog_ok));
		toast("货源已终止，退回金额：2000.0");
		assertEquals(3, g.state);
		assertEquals(2000, g.owner.balance, 0);
		ListView list = (ListView) main.findViewById(R.id.list_unconfirm);
		assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getCount());

		// the tab left and opened again: its pages load anew, the stopped goods still gone
		((RadioButton) main.findViewById(R.id.radioBtn_me)).setChecked(true);
		AppHost.idle();
		((RadioButton) main.findViewById(R.id.radioBtn_waybill)).setChecked(true);
		AppHost.idle();
		list = (ListView) main.findViewById(R.id.list_unconfirm);
		assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getCount());
	}

	@Test
	public void loaderChosenAndTheTrucksOfAGoodsConfirmedFromTheirList() throws Exception {
		Store.Goods g = goods("13900150031");
		Store.User loader = contact(g.owner, "13900150033", "小张", Store.LOADER);
		contact(g.owner, "13900150035", "小刘", Store.RECEIVER);
		Store.Waybill w = grab(g, "13900150032");
		loaded(w);
		Activity main = tab("13900150031", R.id.text_unconfirmed);
		tap(row(main, R.id.list_unconfirm, R.id.text_load_goods));
		until(main, com.orhanobut.dialogplus.R.id.dialogplus_list);
		assertFalse(AppHost.screen(main), AppHost.screen(main).contains("小刘"));
		pick(main, 0);
		until(row(main, R.id.list_unconfirm, R.id.text_load_goods), "小张(13900150033)");
		assertSame(loader, g.loader);

		System.setProperty("jalreto.location", "30.5,114.3");
		try {
			tap(row(main, R.id.list_unconfirm, R.id.text_notloading_number));
			Activity trucks = AppHost.started();
			assertTrue(trucks instanceof CarListActivity);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals("鄂A150032", text(row(trucks, R.id.list_car, R.id.text_car_number)));
			assertEquals("未装车辆", text(trucks.findViewById(R.id.text_car_list_title)));
			assertEquals("约11.119公里", text(row(trucks, R.id.list_car, R.id.text_car_distance)));
			tap(row(trucks, R.id.list_car, R.id.text_car_address));
			assertTrue(AppHost.started() instanceof CarAddressMapActivity);

			tap(row(trucks, R.id.list_car, R.id.image_ok_car));
			until(trucks, R.id.btn_dialog_ok);
			tap(trucks.findViewById(R.id.btn_dialog_ok));
			toast("暂无数据");
			assertEquals(Store.IN_TRANSIT, w.stage);
		} finally {
			System.clearProperty("jalreto.location");
		}
	}

	@Test
	public void inHandLoadPictureConfirmedMovesToArrivedThenHistory() throws Exception {
		Store.Goods g = goods("13900150001");
		Store.Waybill w = grab(g, "13900150002");
		loaded(w);
		Activity main = tab("13900150001", R.id.text_have_in_hand);
		assertEquals("鄂A150002", text(row(main, R.id.list_have_in_hand, R.id.text_car_number)));
		assertEquals("李师傅", text(row(main, R.id.list_have_in_hand, R.id.text_driver)));

		row(main, R.id.list_have_in_hand, R.id.image_cell_driver).performClick();
		AppHost.idle();
		assertTrue(AppHost.screen(main), AppHost.screen(main).contains("司机：13900150002"));
		pick(main, 1);
		assertEquals("tel:13900150002", shadowOf(main).getNextStartedActivity().getDataString());

		row(main, R.id.list_have_in_hand, R.id.image_ok_goods).performClick();
		until(main, R.id.btn_dialog_ok);
		assertTrue(AppHost.screen(main), AppHost.screen(main).contains("9.5"));
		main.findViewById(R.id.image_goods_pic).performClick();
		Activity picture = AppHost.started();
		assertTrue(picture instanceof ImageViewActivity);
		assertEquals(w.loadImg, picture.getIntent().getStringExtra("imageUrl"));
		// a second finger put down beside the first, then the two spread: the move does not throw and the picture keeps its size
		ImageView image = (ImageView) picture.findViewById(R.id.imageView);
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 105));
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 300));
		float[] scale = new float[9];
		image.getImageMatrix().getValues(scale);
		assertEquals(1f, scale[0], 0f);
		tap(main.findViewById(R.id.btn_dialog_ok));
		toast("确认成功");
		assertEquals(Store.IN_TRANSIT, w.stage);

		// the driver delivers 9 t with its picture
		w.unloadImg = AppHost.server.savePicture(new byte[] { 2 });
		w.unloadWeight = 9;
		w.stage = Store.DELIVERED;
		main.findViewById(R.id.text_already_car).performClick();
		pull(main, R.id.list_already_car);
		row(main, R.id.list_already_car, R.id.image_ok_goods).performClick();
		until(main, R.id.btn_dialog_ok);
		assertTrue(AppHost.screen(main), AppHost.screen(main).contains("9吨"));
		tap(main.findViewById(R.id.btn_dialog_ok));
		toast("确认成功");
		assertEquals(Store.RECEIVED, w.stage);

		main.findViewById(R.id.text_history_bill).performClick();
		pull(main, R.id.list_history_bill);
		row(main, R.id.list_history_bill, R.id.layout_history_bill).performClick();
		Activity bill = AppHost.started();
		assertTrue(bill instanceof HistoryBillActivity);
		assertEquals("950.0元", text(bill.findViewById(R.id.text_actual_cost)));
		assertEquals("9", text(bill.findViewById(R.id.text_actual_unload)));
	}

	@Test
	public void refusedLoadStaysInHandWithoutItsPicture() throws Exception {
		Store.Goods g = goods("13900150011");
		Store.Waybill w = grab(g, "13900150012");
		loaded(w);
		Activity main = tab("13900150011", R.id.text_have_in_hand);
		row(main, R.id.list_have_in_hand, R.id.layout_haveinhand).performClick();
		Activity detail = AppHost.started();
		assertTrue(detail instanceof HaveInHandActivity);
		detail.findViewById(R.id.image_ok_goods).performClick();
		until(detail, R.id.btn_dialog_cancel);
		tap(detail.findViewById(R.id.btn_dialog_cancel));
		toast("操作成功！");
		assertEquals(Store.GRABBED, w.stage);
		assertEquals("", w.loadImg);
		assertFalse(detail.isFinishing());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.image_goods_unapply).getVisibility());
	}

	@Test
	public void wayBillDriverScreenOpens() throws Exception {
		WayBillDriverActivity screen = (WayBillDriverActivity) AppHost.launch(WayBillDriverActivity.class);
		assertTrue(screen.imageLoadingGoods.isShown());
		assertTrue(screen.imageRecevGoods.isShown());
		assertTrue(screen.textCarNumber.isShown());
	}
}
