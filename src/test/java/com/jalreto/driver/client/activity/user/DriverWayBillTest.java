package com.jalreto.driver.client.activity.user;

import static com.jalreto.driver.client.activity.WayBillTest.finished;
import static com.jalreto.driver.client.activity.WayBillTest.goods;
import static com.jalreto.driver.client.activity.WayBillTest.grab;
import static com.jalreto.driver.client.activity.WayBillTest.loaded;
import static com.jalreto.driver.client.activity.WayBillTest.pick;
import static com.jalreto.driver.client.activity.WayBillTest.row;
import static com.jalreto.driver.client.activity.WayBillTest.tab;
import static com.jalreto.driver.client.activity.WayBillTest.tap;
import static com.jalreto.driver.client.activity.WayBillTest.text;
import static com.jalreto.driver.client.activity.WayBillTest.toast;
import static com.jalreto.driver.client.activity.WayBillTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.LoginActivity;
import com.jalreto.driver.client.activity.WayBillTest;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.service.LauncherService;
import com.jalreto.driver.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;

/** The driver's waybills: his main screen, the grabbed and loaded lists, the delivery and its picture, chat. */
@RunWith(RobolectricTestRunner.class)
public class DriverWayBillTest {
	@BeforeClass
	public static void server() throws Exception {
		WayBillTest.server();
	}

	/** the driver logged in on the app's login screen, then his main screen as the host starts it */
	static Activity division(String tel) throws Exception {
		AppHost.logIn(tel, "123456");
		Activity division = AppHost.launch(DivisionActivity.class);
		AppHost.idle();
		return division;
	}

	/** a waybill of the driver's that the shipper confirmed loaded: in transit */
	static Store.Waybill inTransit(String shipperTel, String driverTel) {
		Store.Waybill w = grab(goods(shipperTel), driverTel);
		loaded(w);
		w.stage = Store.IN_TRANSIT;
		return w;
	}

	@Test
	public void mainShowsTheGrabbedThenTheLoadedWaybillsAndLogsOut() throws Exception {
		Store.Waybill w = grab(goods("13900160001"), "13900160002");
		Activity division = division("13900160002");
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(LauncherService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveService(service, 0).serviceInfo.name);
		assertEquals("王货主", text(row(division, R.id.list, R.id.tv2)));
		assertEquals("湖北省武汉市江汉路1号", text(row(division, R.id.list, R.id.tv5)));
		Activity grabbed = AppHost.launch(GrabActivity.class);
		assertEquals(w.id, text(row(grabbed, R.id.list, R.id.tv1)));

		loaded(w);
		tap(division.findViewById(R.id.right_1));
		final DivisionActivity main = (DivisionActivity) division;
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.fragment1 != null && main.fragment1.isAdded();
			}
		});
		assertEquals("北京市长安街2号", text(row(division, R.id.list, R.id.tv6)));
		Activity load = AppHost.launch(LoadActivity.class);
		assertEquals("30 ", text(row(load, R.id.list, R.id.tv4)));

		tap(division.findViewById(R.id.title_exit));
		assertTrue(finished(division) instanceof LoginActivity);
		assertEquals("", Config.SID);
	}

	@Test
	public void deliveryPictureAndWeightReachTheShippersArrivedPage() throws Exception {
		Store.Waybill w = inTransit("13900160011", "13900160012");
		Activity division = division("13900160012");
		tap(division.findViewById(R.id.right));
		Activity deliveries = AppHost.started();
		assertTrue(deliveries instanceof WayBillDevilyItemActivity);
		assertEquals("待交货", text(row(deliveries, R.id.list, R.id.bill_type)));

		tap(row(deliveries, R.id.list, R.id.tv));
		pick(deliveries, 1);
		ShadowActivity.IntentForResult album = shadowOf(deliveries).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, album.intent.getAction());
		File ticket = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ticket.jpg");
		FileOutputStream photo = new FileOutputStream(ticket);
		photo.write(new byte[] { 7, 7, 7 });
		photo.close();
		shadowOf(deliveries).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ticket)));
		assertEquals(View.VISIBLE, deliveries.findViewById(R.id.dialog_image).getVisibility());
		((EditText) deliveries.findViewById(R.id.et_real_goods_weight)).setText("9");
		tap(deliveries.findViewById(R.id.btn_dialog_ok));
		toast("成功");
		assertEquals(Store.DELIVERED, w.stage);
		assertEquals(9, w.unloadWeight, 0);
		assertNotNull(AppHost.server.store.picture(w.unloadImg.substring(w.unloadImg.lastIndexOf('/') + 1)));
		until(row(deliveries, R.id.list, R.id.bill_type), "已申请交货");

		Activity shipper = tab("13900160011", R.id.text_already_car);
		tap(row(shipper, R.id.list_already_car, R.id.image_ok_goods));
		until(shipper, R.id.btn_dialog_ok);
		assertEquals("9吨", text(shipper.findViewById(R.id.tv_weight)));
	}

	@Test
	public void deliveryWithoutItsPictureSendsNothing() throws Exception {
		Store.Waybill w = inTransit("13900160021", "13900160022");
		Activity division = division("13900160022");
		tap(division.findViewById(R.id.right));
		Activity deliveries = AppHost.started();
		tap(row(deliveries, R.id.list, R.id.layout_details));
		Activity detail = AppHost.started();
		assertTrue(detail instanceof WayBillDevilyDetailsActivity);
		assertEquals("13900160022", text(detail.findViewById(R.id.tv_driver_name)).replaceAll(".*\\((.*)\\)", "$1"));
		tap(detail.findViewById(R.id.tv));
		((EditText) detail.findViewById(R.id.et_real_goods_weight)).setText("9");
		tap(detail.findViewById(R.id.btn_dialog_ok));
		toast("请先拍照或从相册选择磅单照片");
		assertEquals(Store.IN_TRANSIT, w.stage);
		assertEquals("", w.unloadImg);
	}

	@Test
	public void chatWithTheShipperFromADelivery() throws Exception {
		inTransit("13900160031", "13900160032");
		Activity division = division("13900160032");
		tap(division.findViewById(R.id.right));
		Activity deliveries = AppHost.started();
		tap(row(deliveries, R.id.list, R.id.image_message));
		Activity chat = AppHost.started();
		assertTrue(chat instanceof ChatActivity);
		((EditText) chat.findViewById(R.id.chat_input_et)).setText("已到卸货地");
		tap(chat.findViewById(R.id.send_msg_btn));
		ListView list = (ListView) chat.findViewById(R.id.chat_list);
		assertEquals("13900160031", ((Message) list.getAdapter().getItem(0)).getTargetID());
		assertEquals("已到卸货地", ((TextView) list.getChildAt(0).findViewById(R.id.msg_content)).getText().toString());

		JMessageClient.postEvent(new MessageEvent(new Message("13900160031", MessageDirect.receive,
				new TextContent("好的，马上卸货"))));
		AppHost.idle();
		assertEquals(2, list.getCount());
		assertEquals("好的，马上卸货", ((TextView) list.getChildAt(1).findViewById(R.id.msg_content)).getText().toString());
	}
}
