package com.jalreto.driver.client.activity.user;

import static com.jalreto.driver.client.AppHost.answered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A driver recommends a phone number picked from his contacts; his brokerage lists the people and what they earned him. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
	private static Store store;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		store = AppHost.server.store;
	}

	/** the phone's contacts: one, 褚师傅 (a provider as the media scanner is) */
	public static class Contacts extends DriverCertificationTest.MediaScanner {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] { "13900190051", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE });
			return c;
		}
	}

	private static Activity recommend(Store.User driver) throws Exception {
		AppHost.logIn(driver.tel, "123456");
		return AppHost.launch(RecommendActivity.class);
	}

	private static EditText tel(Activity recommend) {
		return (EditText) recommend.findViewById(R.id.recommend_tel_edit);
	}

	@Test
	public void aContactRecommendedShowsInTheBrokerageWithHisOrdersAndMoney() throws Exception {
		Store.User driver = store.addUser("13900190050", FileUtils.MD5.getMD5("123456"), "朱师傅", Store.DRIVER);
		Activity recommend = recommend(driver);
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		recommend.findViewById(R.id.fast_channel).performClick();
		ShadowActivity shadow = shadowOf(recommend);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, pick.getType());
		shadow.receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://" + ContactsContract.AUTHORITY + "/data/1")));
		assertEquals("13900190051", tel(recommend).getText().toString());
		ShadowToast.reset();
		recommend.findViewById(R.id.ok_recommend).performClick();
		answered();
		assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", tel(recommend).getText().toString());
		Store.Recommendation r = store.recommendations.get(store.recommendations.size() - 1);
		assertSame(driver, r.by);
		assertEquals("13900190051", r.tel);

		// he registers, grabs a goods, and the platform pays the driver his brokerage
		Store.User friend = store.addUser("13900190051", FileUtils.MD5.getMD5("123456"), "褚师傅", Store.DRIVER);
		Store.Goods g = store.addGoods(store.addUser("13900190052", FileUtils.MD5.getMD5("123456"), "秦货主", Store.SHIPPER));
		g.weight = g.surplus = 30;
		store.addWaybill(g, friend, store.addCar(friend), 10);
		store.payBrokerage(r, 50);
		recommend.findViewById(R.id.title_mybrokerage).performClick();
		Activity brokerage = AppHost.started();
		answered();
		String screen = AppHost.screen(brokerage);
		assertTrue(screen, screen.contains("+ 50.00") && screen.contains("褚师傅") && screen.contains("13900190051")
				&& screen.contains("累计 1 单"));
		assertEquals(50, driver.balance, 0);
	}

	@Test
	public void anEmptyNumberSendsNothingAndOneThatIsNoPhoneNumberIsRefused() throws Exception {
		Store.User driver = store.addUser("13900190060", FileUtils.MD5.getMD5("123456"), "许师傅", Store.DRIVER);
		Activity recommend = recommend(driver);
		ShadowToast.reset();
		ShadowDialog.reset();
		recommend.findViewById(R.id.ok_recommend).performClick();
		AppHost.idle();
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		tel(recommend).setText("1390019");
		ShadowToast.reset();
		recommend.findViewById(R.id.ok_recommend).performClick();
		answered();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertEquals("1390019", tel(recommend).getText().toString());
		for (Store.Recommendation r : store.recommendations)
			assertTrue(r.by != driver);
	}
}
