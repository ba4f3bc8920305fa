package com.jalreto.driver.client.activity.user;

import static com.jalreto.driver.client.AppHost.answered;
import static com.jalreto.driver.client.activity.CertificationTest.chooseInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A driver's sub-drivers: one added and bound to a certified truck, listed, his truck on the map; one deleted. */
@RunWith(RobolectricTestRunner.class)
public class SubDriverTest {
	private static Store store;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		store = AppHost.server.store;
	}

	private static Store.User driver(String tel, String name) {
		return store.addUser(tel, FileUtils.MD5.getMD5("123456"), name, Store.DRIVER);
	}

	/** the driver logs in on the app's login screen; his sub-driver screen as the host opens it, its list in */
	private static Activity userManage(Store.User driver) throws Exception {
		AppHost.logIn(driver.tel, "123456");
		Activity manage = AppHost.launch(UserManageActivity.class);
		answered();
		return manage;
	}

	private static ListView list(Activity manage) {
		return (ListView) manage.findViewById(R.id.list_user_manage);
	}

	@Test
	public void aSubDriverAddedWithATruckIsListedAndHisTruckIsOnTheMap() throws Exception {
		Store.User driver = driver("13900190020", "卫师傅");
		Store.Car truck = store.addCar(driver);
		truck.plate = "川A19020";
		truck.status = 4;
		Activity manage = userManage(driver);
		assertEquals(0, list(manage).getAdapter().getCount() - list(manage).getHeaderViewsCount());

		manage.findViewById(R.id.btn_add_goods).performClick();
		Activity add = AppHost.started();
		((EditText) add.findViewById(R.id.register_tel_edit)).setText("13900190021");
		((EditText) add.findViewById(R.id.register_pass_edit)).setText("654321");
		((EditText) add.findViewById(R.id.register_confirm_pass_edit)).setText("654321");
		((EditText) add.findViewById(R.id.register_user_name)).setText("蒋师傅");
		add.findViewById(R.id.text_bind_car).performClick();
		answered();
		chooseInDialog(add, 0);
		assertEquals("川A19020", ((TextView) add.findViewById(R.id.text_bind_car)).getText().toString());
		ShadowToast.reset();
		add.findViewById(R.id.btn_register).performClick();
		answered();
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		Store.User sub = store.userByTel("13900190021");
		assertSame(driver, sub.parent);
		assertEquals(Store.SUB_DRIVER, sub.state);
		assertSame(truck, sub.car);

		InstrumentationRegistry.getInstrumentation().callActivityOnResume(manage); // back on the list
		answered();
		String screen = AppHost.screen(manage);
		assertTrue(screen, screen.contains("蒋师傅\n  13900190021\n  司机"));

		sub.latitude = 30.5728; // his phone's last report
		sub.longitude = 104.0668;
		sub.address = "四川省成都市武侯区天府大道";
		manage.findViewById(R.id.btn_car_map).performClick();
		Activity map = AppHost.started();
		answered();
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapsView)).getMap();
		assertEquals(1, baiduMap.getMarkers().size());
		Marker marker = baiduMap.getMarkers().get(0);
		assertEquals(30.5728, marker.getPosition().latitude, 1e-9);
		assertEquals(104.0668, marker.getPosition().longitude, 1e-9);
		baiduMap.getOnMarkerClickListener().onMarkerClick(marker);
		assertEquals("蒋师傅 川A19020\n四川省成都市武侯区天府大道",
				((TextView) baiduMap.getInfoWindow().getView()).getText().toString());
	}

	@Test
	public void aSubDriverDeletedIsGoneFromTheListAndTheServer() throws Exception {
		Store.User driver = driver("13900190030", "沈师傅");
		Store.User sub = store.addUser("13900190031", FileUtils.MD5.getMD5("123456"), "韩师傅", Store.SUB_DRIVER);
		sub.parent = driver;
		Activity manage = userManage(driver);
		ListView list = list(manage);
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());

		ViewGroup row = (ViewGroup) list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick(); // the delete button its swipe shows
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		answered();
		assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertNull(store.userByTel("13900190031"));
		assertNull(store.userById(sub.id));
	}
}
