package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing goods (the home page's fast channel) and free goods (the free-goods board). */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsTest {
	private static Store store;
	private static Store.User shipper, loader, receiver;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		store = AppHost.server.store;
		shipper = shipper("13900110001", "李货主");
		loader = subAccount("13900110002", "王装货", Store.LOADER, shipper);
		receiver = subAccount("13900110003", "赵收货", Store.RECEIVER, shipper);
		shipper("13900110004", "周货主");
		// where the address search finds these places
		System.setProperty("jalreto.place.科技园", "22.54,113.95");
		System.setProperty("jalreto.place.天河路", "23.13,113.33");
	}

	/** a shipper whose company certification the platform's staff approved */
	static Store.User shipper(String tel, String name) {
		Store.User u = AppHost.server.store.addUser(tel, FileUtils.MD5.getMD5("123456"), name, Store.SHIPPER);
		u.companyAuth = 4;
		return u;
	}

	/** a loader or receiver the shipper made */
	static Store.User subAccount(String tel, String name, int state, Store.User shipper) {
		Store.User u = AppHost.server.store.addUser(tel, FileUtils.MD5.getMD5("123456"), name, state);
		u.parent = shipper;
		return u;
	}

	@Test
	public void publishedGoodsIsStoredUnpaidWithItsLoaderAndReceiver() throws Exception {
		Activity form = fastGoodsForm();
		assertTrue(form instanceof SendGoodsActivity);
		fillForm(form);
		pick(form, R.id.load_goods_man, "王装货");
		pick(form, R.id.recev_goods_man, "赵收货");
		int before = store.goods.size();
		form.findViewById(R.id.btn_send_goods).performClick();
		AppHost.answered();

		assertTrue(AppHost.screen(form), AppHost.screen(form).contains("货源发布成功，是否立即去支付？"));
		assertEquals(before + 1, store.goods.size());
		Store.Goods g = store.goods.get(store.goods.size() - 1);
		assertSame(shipper, g.owner);
		assertFalse(g.paid);
		assertFalse(g.free);
		assertSame(loader, g.loader);
		assertSame(receiver, g.receiver);
		assertRoute(g);
		assertEquals(22.54, g.startLatitude, 1e-9);
		assertEquals(113.33, g.endLongitude, 1e-9);
		assertEquals("厢式", g.carType);
		assertEquals("9.6米", g.carLength);
		assertEquals("钢材", g.goodsType);
		assertEquals(30, g.weight, 1e-9);
		assertEquals(30, g.surplus, 1e-9);
		assertEquals(120, g.freightUnit, 1e-6);
		assertEquals(3600, g.freight(), 1e-6);

		// pay later: the form closes
		form.findViewById(R.id.btn_dialog_cancel).performClick();
		assertTrue(form.isFinishing());
	}

	@Test
	public void goodsWithoutALoaderSendsNothing() throws Exception {
		Activity form = fastGoodsForm();
		fillForm(form);
		pick(form, R.id.recev_goods_man, "赵收货");
		sendsNothing(form, "请选择装货人");
	}

	@Test
	public void aFreightThatIsNoNumberSendsNothing() throws Exception {
		Activity form = fastGoodsForm();
		fillForm(form);
		pick(form, R.id.load_goods_man, "王装货");
		pick(form, R.id.recev_goods_man, "赵收货");
		type(form, R.id.edit_freight_cost, ".");
		sendsNothing(form, "请填写运费单价");
	}

	@Test
	public void aCityWithoutShiInItsNameStillOpensTheAddressSearch() throws Exception {
		Activity form = fastGoodsForm();
		pickCity(form, R.id.edit_click_start, "吉林省", "延边朝鲜族自治州", "延吉市");
		pickAddress(form, R.id.edit_address_start, "人民路");
		assertEquals("人民路", ((TextView) form.findViewById(R.id.edit_address_start)).getText().toString());
	}

	@Test
	public void freeGoodsShowOnTheBoardAndToOtherShippers() throws Exception {
		Activity main = AppHost.logIn("13900110001", "123456");
		main.findViewById(R.id.btn_free_goods).performClick();
		Activity board = AppHost.started();
		board.findViewById(R.id.btn_add_goods).performClick();
		Activity form = AppHost.started();
		assertTrue(form instanceof SendMianFeiActivity);
		pickCity(form, R.id.edit_click_start, "广东省", "深圳市", "南山区");
		pickAddress(form, R.id.edit_address_start, "科技园");
		pickCity(form, R.id.edit_click_end, "广东省", "广州市", "天河区");
		pickAddress(form, R.id.edit_address_end, "天河路");
		type(form, R.id.edit_goods_type, "空车回程");
		type(form, R.id.edit_goods_weight, "8");
		type(form, R.id.edit_loading_cost_price, "0");
		type(form, R.id.edit_unload_cost_price, "0");
		type(form, R.id.edit_loading_time, "2024-07-01");
		type(form, R.id.edit_unload_time, "2024-07-02");
		form.findViewById(R.id.btn_send_goods).performClick();
		AppHost.answered();

		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		Store.Goods g = store.goods.get(store.goods.size() - 1);
		assertSame(shipper, g.owner);
		assertTrue(g.free);

		main.findViewById(R.id.btn_free_goods).performClick();
		board = AppHost.started();
		waitList(board, R.id.list_goods_paid);
		assertTrue(AppHost.screen(board), AppHost.screen(board).contains("空车回程"));

		Activity other = AppHost.logIn("13900110004", "123456");
		other.findViewById(R.id.btn_free_goods).performClick();
		Activity own = AppHost.started();
		waitList(own, R.id.list_goods_paid);
		assertFalse(AppHost.screen(own), AppHost.screen(own).contains("空车回程"));
		own.findViewById(R.id.btn_all_goods).performClick();
		Activity all = AppHost.started();
		assertTrue(all instanceof AllMianfeiGoodsActivity);
		waitList(all, R.id.list_goods_paid);
		String screen = AppHost.screen(all);
		assertTrue(screen, screen.contains("全部免费货源"));
		assertTrue(screen, screen.contains("空车回程"));
		assertTrue(screen, screen.contains("广东省 深圳市 南山区科技园"));
	}

	@Test
	public void editingAnUnpaidGoodsUnchangedLeavesItAsItWas() throws Exception {
		Store.Goods g = goods(shipper, "水泥", 20, false);
		int before = store.goods.size();
		Activity main = AppHost.logIn("13900110001", "123456");
		Activity form = openFromList(main, false, "水泥", R.id.btn_goods_edit);
		assertTrue(form instanceof SendGoodsActivity);
		AppHost.answered();
		String screen = AppHost.screen(form);
		assertTrue(screen, screen.contains("修改"));
		assertTrue(screen, screen.contains("科技园"));
		assertTrue(screen, screen.contains("王装货(13900110002)"));
		form.findViewById(R.id.btn_send_goods).performClick();
		AppHost.answered();

		assertTrue(AppHost.screen(form), AppHost.screen(form).contains("货源发布成功，是否立即去支付？"));
		assertEquals(before, store.goods.size());
		assertRoute(g);
		assertEquals(20, g.weight, 1e-9);
		assertEquals(120, g.freightUnit, 1e-6);
		assertEquals(300, g.compensateUnit, 1e-6);
		assertEquals(0.5, g.lossRate, 1e-6);
		assertEquals("3", g.carTypeId);
		assertSame(loader, g.loader);
		assertSame(receiver, g.receiver);
		assertFalse(g.paid);
	}

	@Test
	public void theRemainderOfAPaidGoodsIsPublishedAsANewGoods() throws Exception {
		Store.Goods paid = goods(shipper, "玻璃", 40, true);
		Activity main = AppHost.logIn("13900110001", "123456");
		Activity form = openFromList(main, true, "玻璃", R.id.tv_add_goods);
		assertTrue(form instanceof SendGoodsActivity);
		AppHost.answered();
		type(form, R.id.edit_goods_weight, "10");
		int before = store.goods.size();
		form.findViewById(R.id.btn_send_goods).performClick();
		AppHost.answered();

		assertTrue(AppHost.screen(form), AppHost.screen(form).contains("货源发布成功，是否立即去支付？"));
		assertEquals(before + 1, store.goods.size());
		Store.Goods rest = store.goods.get(store.goods.size() - 1);
		assertEquals("玻璃", rest.goodsType);
		assertEquals(10, rest.weight, 1e-9);
		assertFalse(rest.paid);
		assertRoute(rest);
		assertSame(receiver, rest.receiver);
		assertEquals(40, paid.weight, 1e-9);
		assertTrue(paid.paid);
	}

	/** from 广东省 深圳市 科技园 to 广东省 广州市 天河路, as the form sends it: each address with its province and city apart */
	static void assertRoute(Store.Goods g) {
		assertEquals("广东省 深圳市", g.startAddress);
		assertEquals("科技园", g.startDetailAddress);
		assertEquals("广东省 广州市", g.endAddress);
		assertEquals("天河路", g.endDetailAddress);
	}

	/** a goods of that shipper as the app publishes it: 深圳 南山区科技园 to 广州 天河路, by weight, 120 a ton */
	static Store.Goods goods(Store.User owner, String type, double weight, boolean paid) {
		Store store = AppHost.server.store;
		Store.Goods g = store.addGoods(owner);
		g.startAddress = "广东省 深圳市";
		g.startDetailAddress = "科技园";
		g.endAddress = "广东省 广州市";
		g.endDetailAddress = "天河路";
		g.startLatitude = 22.54;
		g.startLongitude = 113.95;
		g.endLatitude = 23.13;
		g.endLongitude = 113.33;
		for (Store.User u : store.users())
			if (u.parent == owner)
				if (u.state == Store.LOADER)
					g.loader = u;
				else if (u.state == Store.RECEIVER)
					g.receiver = u;
		g.carTypeId = "3";
		g.carType = "厢式";
		g.carLengthId = "5";
		g.carLength = "9.6米";
		g.goodsType = type;
		g.weight = weight;
		g.surplus = weight;
		g.freightUnit = 120;
		g.compensateUnit = 300;
		g.lossRate = 0.5f;
		g.entruckCost = "200";
		g.unloadCost = "150";
		g.entruckTime = "2024-06-01";
		g.unloadTime = "2024-06-03";
		g.paid = paid;
		return g;
	}

	/** the shipments tab, its unpaid or paid page, a tap on a view of the row that shows the text: the screen it opens */
	static Activity openFromList(Activity main, boolean paid, String text, int view) throws Exception {
		tapInList(main, paid, text, view);
		return AppHost.started();
	}

	/** the shipments tab, its unpaid or paid page, and a tap on a view of the row that shows the text */
	static void tapInList(Activity main, boolean paid, String text, int view) throws Exception {
		row(shipments(main, paid), text).findViewById(view).performClick();
		AppHost.idle();
		AppHost.answered();
	}

	/** the shipments tab and its unpaid or paid page, once the lists of both pages are in */
	static AdapterView<?> shipments(Activity main, boolean paid) throws Exception {
		main.findViewById(R.id.radioBtn_delivergoods).performClick();
		AppHost.idle();
		if (paid) {
			main.findViewById(R.id.text_goods_paid).performClick();
			AppHost.idle();
		}
		AdapterView<?> unpaidList = waitList(main, R.id.list_unpaid);
		AdapterView<?> paidList = waitList(main, R.id.list_goods_paid);
		return paid ? paidList : unpaidList;
	}

	/** idles until the list's reply is in (it shows the time of its last refresh), and returns the list */
	static AdapterView<?> waitList(final Activity a, final int id) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
				if (list == null || list.getAdapter() == null)
					return false;
				View header = list.getAdapter().getView(0, null, list);
				return ((TextView) header.findViewById(R.id.xlistview_header_time)).getText().length() > 0;
			}
		});
		return (AdapterView<?>) a.findViewById(id);
	}

	/** the row of an adapter view that shows the text, as its adapter makes it */
	static View row(AdapterView<?> list, String text) {
		return list.getAdapter().getView(position(list, text), null, list);
	}

	/** the send-goods form of the home page's fast channel, 李货主 logged in */
	static Activity fastGoodsForm() throws Exception {
		AppHost.logIn("13900110001", "123456").findViewById(R.id.btn_fast_goods).performClick();
		return AppHost.started();
	}

	/** the send button tapped on a form it refuses: the toast shows, no dialog opens, no goods is stored, the form stays */
	static void sendsNothing(Activity form, String toast) {
		int before = store.goods.size();
		ShadowDialog.reset();
		form.findViewById(R.id.btn_send_goods).performClick();
		AppHost.idle();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(before, store.goods.size());
		assertFalse(form.isFinishing());
	}

	/** the send-goods form filled in, but for the loader and the receiver */
	static void fillForm(Activity form) throws Exception {
		pickCity(form, R.id.edit_click_start, "广东省", "深圳市", "南山区");
		pickAddress(form, R.id.edit_address_start, "科技园");
		pickCity(form, R.id.edit_click_end, "广东省", "广州市", "天河区");
		pickAddress(form, R.id.edit_address_end, "天河路");
		pick(form, R.id.text_need_car_type, "厢式");
		pick(form, R.id.text_need_car_length, "9.6米");
		type(form, R.id.edit_goods_type, "钢材");
		type(form, R.id.edit_goods_weight, "30");
		type(form, R.id.edit_loading_cost_price, "200");
		type(form, R.id.edit_unload_cost_price, "150");
		type(form, R.id.edit_loading_time, "2024-06-01");
		type(form, R.id.edit_unload_time, "2024-06-03");
		type(form, R.id.edit_freight_cost, "120");
		type(form, R.id.edit_loss_rate, "0.5");
		type(form, R.id.edit_loss_goods_cost, "300");
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** taps the field and picks province, city and district in the city dialog */
	static void pickCity(Activity a, int field, String... names) {
		a.findViewById(field).performClick();
		AppHost.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		int[] lists = { R.id.id_province, R.id.id_city, R.id.id_district };
		for (int i = 0; i < lists.length; i++)
			tap((AdapterView<?>) dialog.findViewById(lists[i]), names[i]);
	}

	/** taps the field, types the place into the address dialog and picks the suggestion */
	static void pickAddress(Activity a, int field, String place) {
		a.findViewById(field).performClick();
		AppHost.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.etSearch)).setText(place);
		AppHost.idle();
		tap((AdapterView<?>) dialog.findViewById(R.id.lv_list), place);
	}

	/** taps the field, waits for the choices the server sends and picks one (a list or a grid of them) */
	static void pick(Activity a, int field, String choice) throws Exception {
		a.findViewById(field).performClick();
		AppHost.answered();
		AdapterView<?> list = (AdapterView<?>) a.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
		tap(list, choice);
		AppHost.idle();
		View ok = a.findViewById(R.id.btn_dialog_ok);
		if (ok != null && ok.isShown())
			ok.performClick();
		AppHost.idle();
	}

	/** taps the row of an adapter view that shows the text */
	static void tap(AdapterView<?> list, String text) {
		int i = position(list, text);
		list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
		AppHost.idle();
	}

	/** the position of the row that shows the text, as the adapter makes the rows */
	static int position(AdapterView<?> list, String text) {
		for (int i = 0; i < list.getCount(); i++)
			if (AppHost.allTexts(list.getAdapter().getView(i, null, list)).contains(text))
				return i;
		throw new AssertionError("no row shows " + text);
	}
}
