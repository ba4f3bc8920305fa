package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.fragment.FindCarMapFragment;
import com.jalreto.driver.client.object.CarList;
import com.jalreto.driver.client.object.DefaultData;
import com.jalreto.driver.client.object.GoPaidDetails;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Find a truck: the list and its filters, the map, a truck's detail and its driver's comments, pushing goods. */
@RunWith(RobolectricTestRunner.class)
public class FindTruckTest {
	private static Store.User shipper, li, wang;
	private static Store.Goods steel, cement, othersGoods;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		Store store = AppHost.server.store;
		shipper = store.addUser("13900130001", FileUtils.MD5.getMD5("123456"), "陈老板", Store.SHIPPER);
		shipper.companyAuth = 4; // the platform's staff approved the company
		shipper.balance = 10000;
		li = truck(store, "13900130011", "李师傅", 22.543, 114.058, "广东省深圳市福田区深南大道", "粤B12345", "3", "3", "3");
		wang = truck(store, "13900130012", "王师傅", 22.533, 113.930, "广东省深圳市南山区科技园", "粤B67890", "1", "6", "5");
		truck(store, "13900130013", "赵师傅", 23.129, 113.264, "广东省广州市天河区体育西路", "粤A11111", "4", "5", "4");
		Store.User other = store.addUser("13900130002", FileUtils.MD5.getMD5("123456"), "周老板", Store.SHIPPER);
		steel = goods(store, shipper, "钢材", true);
		cement = goods(store, shipper, "水泥", false);
		othersGoods = goods(store, other, "木材", true);
	}

	/** a driver at his last position with his certified truck (type, length, capacity as the tables number them) */
	private static Store.User truck(Store store, String tel, String name, double lat, double lng, String address,
			String plate, String typeId, String lengthId, String capacityId) {
		Store.User driver = store.addUser(tel, FileUtils.MD5.getMD5("123456"), name, Store.DRIVER);
		driver.latitude = lat;
		driver.longitude = lng;
		driver.address = address;
		Store.Car car = store.addCar(driver);
		car.plate = plate;
		car.typeId = typeId;
		car.lengthId = lengthId;
		car.capacityId = capacityId;
		car.status = 4;
		return driver;
	}

	/** a running goods of 30 tonnes from 深圳 to 长沙 at 100 a tonne, paid or not */
	private static Store.Goods goods(Store store, Store.User owner, String type, boolean paid) {
		Store.Goods g = store.addGoods(owner);
		g.goodsType = type;
		g.startAddress = "广东省 深圳市";
		g.endAddress = "湖南省 长沙市";
		g.entruckTime = "2026-12-20";
		g.carType = "厢式";
		g.weight = g.surplus = 30;
		g.freightUnit = 100;
		g.paid = paid;
		return g;
	}

	@Before
	public void phoneInFutian() {
		System.setProperty("jalreto.location", "22.540,114.050");
	}

	@After
	public void phoneWithoutFix() {
		System.clearProperty("jalreto.location");
	}

	/** logs the shipper in and taps the home page's find-a-truck; the screen once the trucks near him are in */
	private static ActivityController<PreciseFindCarActivity> findTruck() throws Exception {
		Activity main = AppHost.logIn("13900130001", "123456");
		main.findViewById(R.id.btn_precision_car).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<PreciseFindCarActivity> controller = Robolectric.buildActivity(PreciseFindCarActivity.class,
				next).setup();
		waitForReply();
		return controller;
	}

	/** idles until the reply is in (the progress dialog closed) */
	private static void waitForReply() throws Exception {
		ShadowToast.reset();
		AppHost.answered();
	}

	/** taps the entry with that text in a dialog's list */
	private static void choose(AdapterView<?> list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (text.equals(item instanceof DefaultData ? ((DefaultData) item).getContent() : item.toString())) {
				list.performItemClick(null, i, i);
				AppHost.idle();
				return;
			}
		}
		throw new AssertionError(text + " not in the list");
	}

	/** the filter's city: province, city and district in CityDialog */
	private static void chooseCity(Activity find, String province, String city, String district) {
		find.findViewById(R.id.layout_address).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		choose((ListView) dialog.findViewById(R.id.id_province), province);
		choose((ListView) dialog.findViewById(R.id.id_city), city);
		choose((ListView) dialog.findViewById(R.id.id_district), district);
	}

	/** a filter item (truck type, length, capacity): its table from the server, then its entry in GoodsTypeDialog */
	private static void chooseFrom(final Activity find, int layout, String text) throws Exception {
		find.findViewById(layout).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return find.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list) != null;
			}
		});
		choose((AdapterView<?>) find.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list), text);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog's closing animation
	}

	/** the filters confirmed: the list asked again */
	private static void confirm(Activity find) throws Exception {
		find.findViewById(R.id.text_confirm).performClick();
		waitForReply();
	}

	private static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	@Test
	public void listShowsTheTrucksThatMatchTheFilters() throws Exception {
		Activity find = findTruck().get();
		String screen = AppHost.screen(find);
		assertTrue(screen, screen.contains("李师傅\n  粤B12345\n  厢式\n  6.8米\n  0.887公里\n  广东省深圳市福田区深南大道"));
		assertTrue(screen, screen.contains("王师傅\n  粤B67890\n  平板\n  12.5米\n  12.349公里"));
		assertTrue(screen, screen.contains("赵师傅\n  粤A11111"));
		assertEquals(View.VISIBLE, list(find, R.id.list_car).getChildAt(1).findViewById(R.id.image_auth_car).getVisibility());

		find.findViewById(R.id.img_scree).performClick();
		chooseCity(find, "广东省", "深圳市", "福田区");
		confirm(find);
		screen = AppHost.screen(find);
		assertEquals("深圳市", ((TextView) find.findViewById(R.id.text_car_city)).getText().toString());
		assertTrue(screen, screen.contains("粤B12345") && screen.contains("粤B67890"));
		assertFalse(screen, screen.contains("粤A11111"));

		find.findViewById(R.id.img_scree).performClick();
		chooseFrom(find, R.id.layout_car_type, "厢式");
		chooseFrom(find, R.id.layout_car_lenght, "6.8米");
		chooseFrom(find, R.id.layout_car_weight, "8吨");
		((EditText) find.findViewById(R.id.edit_car_number)).setText("B123");
		confirm(find);
		screen = AppHost.screen(find);
		assertEquals("1", ((TextView) find.findViewById(R.id.text_car_number)).getText().toString());
		assertTrue(screen, screen.contains("李师傅\n  粤B12345"));
		assertFalse(screen, screen.contains("粤B67890") || screen.contains("粤A11111"));

		((View) find.findViewById(R.id.xlistview_footer_hint_textview).getParent()).performClick(); // the next page
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list(find, R.id.list_car).getAdapter().getCount() - 2);
	}

	@Test
	public void aFilterThatMatchesNoTruckShowsAnEmptyList() throws Exception {
		Activity find = findTruck().get();
		find.findViewById(R.id.img_scree).performClick();
		chooseCity(find, "广东省", "深圳市", "南山区");
		chooseFrom(find, R.id.layout_car_type, "冷藏"); // only the truck in 广州 is a reefer
		confirm(find);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals("0", ((TextView) find.findViewById(R.id.text_car_number)).getText().toString());
		assertEquals(0, list(find, R.id.list_car).getAdapter().getCount() - 2);
		assertFalse(AppHost.screen(find).contains("赵师傅"));
	}

	@Test
	public void mapShowsTheTrucksNearbyAndOpensTheirDetail() throws Exception {
		ActivityController<PreciseFindCarActivity> controller = findTruck();
		final PreciseFindCarActivity find = controller.get();
		find.findViewById(R.id.title_car_map).performClick();
		AppHost.idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the map is ready, the phone located
		waitForReply();
		assertFalse(find.findCarListFragment.isVisible());
		final BaiduMap map = ((com.baidu.mapapi.map.MapView) find.findViewById(R.id.bmapsView)).getMap();
		assertTrue(plates(map).containsAll(Arrays.asList("粤B12345", "粤B67890", "粤A11111"))); // within 10000 km

		map.getOnMarkerClickListener().onMarkerClick(map.getMarkers().get(plates(map).indexOf("粤B12345")));
		TextView driver = (TextView) ((android.view.ViewGroup) map.getInfoWindow().getView()).getChildAt(0);
		assertEquals("李师傅", driver.getText().toString());
		map.getInfoWindow().getOnInfoWindowClickListener().onInfoWindowClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PreciseCarDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(li.id, ((CarList) detail.getSerializableExtra("carList2detail")).getId());

		// every 30 s the map asks again for the trucks within 100 km: 赵师傅 in 广州 is gone, the two in 深圳 stay
		Field tick = FindCarMapFragment.class.getDeclaredField("upDataHandler");
		tick.setAccessible(true);
		((Handler) tick.get(find.findCarMapFragment)).sendEmptyMessage(0);
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !plates(map).contains("粤A11111");
			}
		});
		assertTrue(plates(map).toString(), plates(map).containsAll(Arrays.asList("粤B12345", "粤B67890")));
		assertFalse(plates(map).contains("粤A11111"));

		find.findViewById(R.id.title_car_list).performClick();
		waitForReply();
		assertTrue(find.findCarListFragment.isVisible());
		assertTrue(AppHost.screen(find).contains("粤B67890"));
		controller.pause(); // the map stops asking every 30 s
	}

	/** the plates of the trucks the map shows, as its markers are */
	private static List<String> plates(BaiduMap map) {
		List<String> plates = new ArrayList<String>();
		for (Marker marker : map.getMarkers())
			plates.add(((CarList) marker.getExtraInfo().get("carList")).getCarNumber());
		return plates;
	}

	@Test
	public void detailShowsTheTruckAndItsDriversComments() throws Exception {
		Store store = AppHost.server.store;
		Store.Waybill rated = store.addWaybill(othersGoods, li, null, 10);
		rated.score = 5;
		rated.comment = "准时送达，服务好";
		rated.commentDate = "2026-12-01 10:00";
		store.addWaybill(othersGoods, li, null, 10); // not rated yet
		Store.Waybill others = store.addWaybill(othersGoods, wang, null, 10);
		others.score = 2;
		others.comment = "迟到半天";
		others.commentDate = "2026-12-02 10:00";

		Activity find = findTruck().get();
		list(find, R.id.list_car).getChildAt(1).findViewById(R.id.layout_carList).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity detail = Robolectric.buildActivity(PreciseCarDetailsActivity.class, next).setup().get();
		String screen = AppHost.screen(detail);
		assertTrue(screen, screen.contains("李师傅\n  粤B12345"));
		assertTrue(screen, screen.contains("广东省深圳市福田区深南大道\n  距离\n  0.887公里\n  车型\n  厢式\n  车长\n  6.8米\n  载重\n  8吨"));

		detail.findViewById(R.id.layout_comments).performClick();
		next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity comments = Robolectric.buildActivity(CarCommentsActivity.class, next).setup().get();
		waitForReply();
		screen = AppHost.screen(comments);
		assertTrue(screen, screen.contains("李师傅\n  粤B12345"));
		assertTrue(screen, screen.contains("2026-12-01 10:00\n  准时送达，服务好"));
		assertFalse(screen, screen.contains("迟到半天"));
		assertEquals(1, list(comments, R.id.list_car_comments).getAdapter().getCount() - 2);
		View row = list(comments, R.id.list_car_comments).getChildAt(1);
		assertEquals(5f, ((android.widget.RatingBar) row.findViewById(R.id.comments_rating)).getRating(), 0);
	}

	/** the row's push button of the driver 李师傅: the shipper's goods open for trucks */
	private static Activity pushGoods() throws Exception {
		Activity find = findTruck().get();
		list(find, R.id.list_car).getChildAt(1).findViewById(R.id.image_push_goods).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity push = Robolectric.buildActivity(PuthGoodsListActivity.class, next).setup().get();
		waitForReply();
		return push;
	}

	/** the check box of the goods of that type */
	private static CheckBox check(Activity push, String goodsType) {
		ListView list = list(push, R.id.list_goods);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView type = (TextView) list.getChildAt(i).findViewById(R.id.text_goods_type);
			if (type != null && goodsType.equals(type.getText().toString()))
				return (CheckBox) list.getChildAt(i).findViewById(R.id.puth_goods_check);
		}
		throw new AssertionError(goodsType + " not in the list");
	}

	@Test
	public void pushesAPaidGoodsToTheDriver() throws Exception {
		Activity push = pushGoods();
		String screen = AppHost.screen(push);
		assertTrue(screen, screen.contains("广东省 深圳市\n  →\n  湖南省 长沙市\n  钢材\n  30.0吨\n  厢式"));
		assertTrue(screen, screen.contains("水泥"));
		assertFalse(screen, screen.contains("木材"));

		check(push, "钢材").performClick();
		push.findViewById(R.id.text_confirm).performClick();
		waitForReply();
		assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(push.isFinishing());
		assertTrue(steel.pushedTo.contains(li));
		assertFalse(cement.pushedTo.contains(li) || othersGoods.pushedTo.contains(li));
	}

	@Test
	public void anUnpaidGoodsLeadsToThePayScreen() throws Exception {
		Activity push = pushGoods();
		check(push, "水泥").performClick();
		waitForReply();
		Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GoPaidActivity.class.getName(), pay.getComponent().getClassName());
		GoPaidDetails details = (GoPaidDetails) pay.getBundleExtra("bundle").getSerializable("paidDetails");
		assertEquals(cement.id, details.getId());
		assertEquals(3000.0, Double.parseDouble(details.getPaymentAmount()), 0);
		assertEquals(10000.0, Double.parseDouble(details.getBalance()), 0);
		assertFalse(cement.pushedTo.contains(li));
	}
}
