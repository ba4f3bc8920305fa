package com.jalreto.driver.client.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.certify.AuthenticationTabActivity;
import com.jalreto.driver.client.activity.goodssource.FindGoodsDetail;
import com.jalreto.driver.client.bean.Goods;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The driver hub's goods tab: the certification check, the goods list and map, the goods detail and the grab. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsTest {
	private static Store store;
	private static Store.User shipper;
	/** goods from Lhasa (published before) and from Xining (after); one from Lhasa the shipper has not paid */
	private static Store.Goods lhasa, xining, unpaid;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		store = AppHost.server.store;
		shipper = store.addUser("13900140000", FileUtils.MD5.getMD5("123456"), "李货主", Store.SHIPPER);
		lhasa = goods("西藏自治区拉萨市", "北京中路14号", 29.65, 91.13, "四川省成都市", 30.66, 104.07, 30);
		xining = goods("青海省西宁市", "五四大街14号", 36.62, 101.78, "甘肃省兰州市", 36.06, 103.83, 25);
		unpaid = goods("西藏自治区拉萨市", "金珠路14号", 29.64, 91.05, "重庆市重庆市", 29.56, 106.55, 10);
		unpaid.paid = false;
	}

	@After
	public void noFix() {
		System.clearProperty("jalreto.location");
	}

	/** a goods the shipper published and paid */
	private static Store.Goods goods(String from, String street, double lat, double lng, String to, double endLat,
			double endLng, double weight) {
		Store.Goods g = store.addGoods(shipper);
		g.startAddress = from;
		g.startDetailAddress = from + street;
		g.startLatitude = lat;
		g.startLongitude = lng;
		g.endAddress = to;
		g.endDetailAddress = to + "物流园";
		g.endLatitude = endLat;
		g.endLongitude = endLng;
		g.goodsType = "水泥";
		g.carType = "高栏";
		g.carLength = "9.6米";
		g.entruckTime = "2026-12-20";
		g.unloadTime = "2026-12-23";
		g.freightUnit = 120;
		g.compensateUnit = 300;
		g.lossRate = 0.5f;
		g.weight = weight;
		g.surplus = weight;
		g.paid = true;
		return g;
	}

	/** a driver with an approved truck; personalAuth 4 when approved */
	private static Store.User driver(String tel, String name, int personalAuth) {
		Store.User d = store.addUser(tel, FileUtils.MD5.getMD5("123456"), name, Store.DRIVER);
		d.personalAuth = personalAuth;
		Store.Car car = store.addCar(d);
		car.plate = "藏A" + tel.substring(6);
		car.status = 4;
		return d;
	}

	@Test
	public void aDriverNotApprovedIsSentToCertification() throws Exception {
		driver("13900140001", "赵师傅", 2);
		AppHost.logIn("13900140001", "123456");
		Activity hub = AppHost.launch(MainActivity.class);
		for (int tab : new int[] { R.id.radioBtn_delivergoods, R.id.radioBtn_waybill }) {
			hub.findViewById(tab).performClick();
			AppHost.answered();
			assertEquals(AuthenticationTabActivity.class.getName(), started(hub).getComponent().getClassName());
		}
		assertNull(hub.findViewById(R.id.list));
	}

	@Test
	public void theWaybillTabShowsItsPagesAgainAfterTheGoodsTab() throws Exception {
		driver("13700030001", "冯师傅", 4);
		AppHost.logIn("13700030001", "123456");
		Activity hub = AppHost.launch(MainActivity.class);
		for (int tab : new int[] { R.id.radioBtn_waybill, R.id.radioBtn_delivergoods, R.id.radioBtn_waybill }) {
			((RadioButton) hub.findViewById(tab)).setChecked(true);
			AppHost.answered();
		}
		View unconfirmed = hub.findViewById(R.id.list_unconfirm);
		assertTrue(AppHost.screen(hub), unconfirmed != null && unconfirmed.isShown());
	}

	@Test
	public void theGoodsListShowsThePaidGoodsFromTheCityChosen() throws Exception {
		Store.User driver = driver("13900140002", "钱师傅", 1);
		AppHost.logIn("13900140002", "123456");
		driver.personalAuth = 4; // the platform's staff approve him after his log-in
		Activity hub = goodsTab();
		String screen = AppHost.screen(hub);
		assertTrue(screen, screen.contains("资讯"));
		assertTrue(screen, screen.contains(xining.startDetailAddress));
		assertTrue(screen, screen.contains("余:30"));
		assertFalse(screen, screen.contains(unpaid.startDetailAddress));

		hub.findViewById(R.id.from).performClick();
		AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
		choose((ListView) cities.findViewById(R.id.id_province), "西藏自治区");
		choose((ListView) cities.findViewById(R.id.id_city), "拉萨市");
		List<Goods> shown = shown(hub);
		assertEquals("拉萨市", ((TextView) hub.findViewById(R.id.from)).getText().toString());
		assertEquals(1, shown.size());
		assertEquals(lhasa.id, shown.get(0).getId());
		assertEquals("高栏", shown.get(0).getCardType());
		assertEquals("2026-12-23", shown.get(0).getUnLoadTime());
		assertTrue(AppHost.screen(hub), AppHost.screen(hub).contains("1248公里"));
	}

	@Test
	public void theMapShowsTheGoodsNearThePhoneAndTheListThenSortsByDistance() throws Exception {
		System.setProperty("jalreto.location", "29.66,91.14");
		driver("13900140003", "孙师傅", 4);
		AppHost.logIn("13900140003", "123456");
		Activity hub = goodsTab();
		List<Goods> shown = shown(hub);
		assertTrue(shown.indexOf(find(shown, xining)) < shown.indexOf(find(shown, lhasa)));

		hub.findViewById(R.id.right).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the map fragment waits 500 ms for its map
		final BaiduMap map = ((MapView) hub.findViewById(R.id.bmapsView)).getMap();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !map.getMarkers().isEmpty();
			}
		});
		Marker marker = null;
		for (Marker m : map.getMarkers()) {
			String id = ((Goods) m.getExtraInfo().get("goods")).getId();
			assertFalse(xining.id.equals(id));
			if (lhasa.id.equals(id))
				marker = m;
		}
		assertEquals(29.65, marker.getPosition().latitude, 1e-9);
		map.getOnMarkerClickListener().onMarkerClick(marker);
		assertTrue(AppHost.screen(hub), AppHost.allTexts(map.getInfoWindow().getView()).contains("货物余量：30"));
		map.getInfoWindow().getOnInfoWindowClickListener().onInfoWindowClick();
		Intent detail = started(hub);
		assertEquals(FindGoodsDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(lhasa.id, detail.getStringExtra("goodslist2detail"));

		hub.findViewById(R.id.right).performClick();
		shown = shown(hub);
		assertTrue(shown.indexOf(find(shown, lhasa)) < shown.indexOf(find(shown, xining)));
	}

	@Test
	public void theDetailShowsTheGoodsAsPublishedAndItsStartOnAMap() throws Exception {
		driver("13900140004", "李师傅", 4);
		AppHost.logIn("13900140004", "123456");
		Activity detail = detail(goodsTab(), xining);
		String screen = AppHost.screen(detail);
		for (String shows : new String[] { "李货主", xining.startDetailAddress, xining.endDetailAddress, "水泥", "25",
				"高栏", "9.6米", "2026-12-20", "2026-12-23", "运费单价(元/吨)", "120", "￥300", "余货量(吨)", "抢货" })
			assertTrue(shows + " in " + screen, screen.contains(shows));

		detail.findViewById(R.id.image_address_map).performClick();
		Activity map = AppHost.started();
		assertTrue(map instanceof AddressMapActivity);
		Marker start = ((MapView) map.findViewById(R.id.bmapsView)).getMap().getMarkers().get(0);
		assertEquals(36.62, start.getPosition().latitude, 1e-9);
		assertEquals(101.78, start.getPosition().longitude, 1e-9);
	}

	@Test
	public void aGrabForASubDriverMakesAWaybillAndLowersTheSurplus() throws Exception {
		Store.Goods g = goods("西藏自治区日喀则市", "上海中路14号", 29.27, 88.88, "云南省昆明市", 25.04, 102.71, 20);
		Store.User owner = driver("13900140005", "周师傅", 4);
		owner.payPwd = FileUtils.MD5.getMD5("654321");
		Store.User sub = store.addUser("13900140006", FileUtils.MD5.getMD5("123456"), "吴师傅", Store.SUB_DRIVER);
		sub.parent = owner;
		sub.car = store.addCar(owner);
		sub.car.plate = "藏A14006";
		sub.car.status = 4;
		Activity drivers = grabScreen("13900140005", g);
		String screen = AppHost.screen(drivers);
		assertTrue(screen, screen.contains("周师傅  藏A40005") && screen.contains("吴师傅  藏A14006"));

		grab(drivers, 1, "8", "654321");
		assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
		assertTrue(drivers.isFinishing());
		Store.Waybill w = store.waybills.get(store.waybills.size() - 1);
		assertSame(g, w.goods);
		assertSame(sub, w.driver);
		assertSame(sub.car, w.car);
		assertEquals(8, w.amount, 0);
		assertEquals(Store.GRABBED, w.stage);
		assertEquals(12, g.surplus, 0);
	}

	@Test
	public void moreThanTheSurplusOrAWrongPayPasswordMakesNoWaybill() throws Exception {
		Store.Goods g = goods("西藏自治区日喀则市", "珠峰路14号", 29.26, 88.89, "贵州省贵阳市", 26.65, 106.63, 20);
		Store.User owner = driver("13900140007", "郑师傅", 4);
		owner.payPwd = FileUtils.MD5.getMD5("654321");
		Activity drivers = grabScreen("13900140007", g);
		int waybills = store.waybills.size();

		grab(drivers, 0, "25", "654321");
		assertEquals("抢单数量超过货物余量(20)", ShadowToast.getTextOfLatestToast());
		grab(drivers, 0, "5", "123456");
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(drivers.isFinishing());
		assertEquals(waybills, store.waybills.size());
		assertEquals(20, g.surplus, 0);
	}

	/** the hub as the host starts it, its goods tab tapped, once the list is in */
	private static Activity goodsTab() throws Exception {
		Activity hub = AppHost.launch(MainActivity.class);
		hub.findViewById(R.id.radioBtn_delivergoods).performClick();
		shown(hub);
		return hub;
	}

	/** the goods the list shows, once the reply is in */
	private static List<Goods> shown(Activity hub) throws Exception {
		AppHost.answered();
		ListView list = (ListView) hub.findViewById(R.id.list);
		List<Goods> goods = new ArrayList<Goods>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof Goods)
				goods.add((Goods) list.getAdapter().getItem(i));
		return goods;
	}

	private static Goods find(List<Goods> shown, Store.Goods g) {
		for (Goods s : shown)
			if (s.getId().equals(g.id))
				return s;
		return null;
	}

	/** taps the list's row of this goods and opens the detail it starts, once the goods is in */
	private static Activity detail(Activity hub, Store.Goods g) throws Exception {
		ListView list = (ListView) hub.findViewById(R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView from = (TextView) row.findViewById(R.id.text1);
			if (from != null && g.startDetailAddress.equals(from.getText().toString()))
				row.findViewById(R.id.linear1).performClick();
		}
		Activity detail = AppHost.started();
		AppHost.answered();
		return detail;
	}

	/** the driver logs in, opens this goods from the goods tab and taps grab: the drivers he may assign */
	private static Activity grabScreen(String tel, Store.Goods g) throws Exception {
		AppHost.logIn(tel, "123456");
		Activity detail = detail(goodsTab(), g);
		detail.findViewById(R.id.btn_grab).performClick();
		Activity drivers = AppHost.started();
		AppHost.answered();
		return drivers;
	}

	private static ListView list(Activity a) {
		return (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** taps the driver, types the amount and the pay password and taps grab, until the reply is in */
	private static void grab(Activity drivers, int position, String amount, String payPass) throws Exception {
		ShadowToast.reset();
		list(drivers).performItemClick(null, position, position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
		((EditText) form.getChildAt(0)).setText(amount);
		((EditText) form.getChildAt(1)).setText(payPass);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.answered();
	}

	/** picks this entry of a dialog's list */
	private static void choose(ListView list, String entry) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (entry.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				AppHost.idle();
				return;
			}
		throw new AssertionError(entry + " not in the list");
	}

	/** the activity a screen started */
	private static Intent started(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		return next;
	}
}
