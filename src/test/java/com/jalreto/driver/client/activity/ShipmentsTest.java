package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My shipments (unpaid and paid goods), the goods detail, paying the freight from the balance. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentsTest {
	private static Store store;
	private static Store.User shipper, noPassShipper;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		store = AppHost.server.store;
		shipper = PublishGoodsTest.shipper("13900110011", "孙货主");
		PublishGoodsTest.subAccount("13900110012", "钱装货", Store.LOADER, shipper);
		PublishGoodsTest.subAccount("13900110013", "吴收货", Store.RECEIVER, shipper);
		shipper.balance = 100000;
		shipper.payPwd = FileUtils.MD5.getMD5("666666");
		noPassShipper = PublishGoodsTest.shipper("13900110014", "郑货主");
		noPassShipper.balance = 100000;
	}

	@Test
	public void unpaidGoodsIsPaidFromTheBalanceAndMovesToThePaidList() throws Exception {
		Store.Goods g = PublishGoodsTest.goods(shipper, "瓷砖", 20, false);
		double balance = shipper.balance;
		int records = store.records.size();
		Activity main = AppHost.logIn("13900110011", "123456");
		Activity pay = PublishGoodsTest.openFromList(main, false, "瓷砖", R.id.image_go_paid_total);
		assertTrue(pay instanceof GoPaidActivity);
		String screen = AppHost.screen(pay);
		assertTrue(screen, screen.contains("2400.00元"));
		assertTrue(screen, screen.contains(String.format("%.2f元", balance)));
		((EditText) pay.findViewById(R.id.edit_payment_pass)).setText("666666");
		pay.findViewById(R.id.btn_ok_payment).performClick();
		AppHost.answered();

		assertEquals("支付成功，如有疑问请联系客服", ShadowToast.getTextOfLatestToast());
		assertTrue(pay.isFinishing());
		assertTrue(g.paid);
		assertEquals(balance - 2400, shipper.balance, 1e-6);
		assertEquals(records + 1, store.records.size());
		Store.Record r = store.records.get(store.records.size() - 1);
		assertSame(shipper, r.user);
		assertEquals(2400, r.amount, 1e-6);
		assertFalse(r.income);

		// back on the main screen, the home tab and the shipments tab again
		main.findViewById(R.id.radioBtn_homepage).performClick();
		AppHost.idle();
		assertFalse(shows(PublishGoodsTest.shipments(main, false), "瓷砖"));
		assertTrue(shows(PublishGoodsTest.shipments(main, true), "瓷砖"));
	}

	@Test
	public void wrongPayPasswordLeavesTheGoodsUnpaidAndTheBalance() throws Exception {
		Store.Goods g = PublishGoodsTest.goods(shipper, "木材", 10, false);
		double balance = shipper.balance;
		Activity main = AppHost.logIn("13900110011", "123456");
		Activity pay = PublishGoodsTest.openFromList(main, false, "木材", R.id.image_go_paid_total);
		((EditText) pay.findViewById(R.id.edit_payment_pass)).setText("111111");
		pay.findViewById(R.id.btn_ok_payment).performClick();
		AppHost.answered();

		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
		assertFalse(g.paid);
		assertEquals(balance, shipper.balance, 1e-6);
	}

	@Test
	public void tooSmallABalanceShowsItsNoticeAndCannotPay() throws Exception {
		PublishGoodsTest.goods(shipper, "钢筋", 1000, false);
		Activity main = AppHost.logIn("13900110011", "123456");
		Activity pay = PublishGoodsTest.openFromList(main, false, "钢筋", R.id.image_go_paid_total);
		assertTrue(AppHost.screen(pay), AppHost.screen(pay).contains("余额不足，请先充值"));
		assertFalse(pay.findViewById(R.id.btn_ok_payment).isClickable());
	}

	@Test
	public void noPayPasswordSetLeadsToSettingOne() throws Exception {
		Store.Goods g = PublishGoodsTest.goods(noPassShipper, "化肥", 10, false);
		Activity main = AppHost.logIn("13900110014", "123456");
		Activity pay = PublishGoodsTest.openFromList(main, false, "化肥", R.id.image_go_paid_total);
		((EditText) pay.findViewById(R.id.edit_payment_pass)).setText("123456");
		pay.findViewById(R.id.btn_ok_payment).performClick();
		AppHost.answered();

		assertTrue(AppHost.screen(pay), AppHost.screen(pay).contains("您还没有设置支付密码，是否现在去设置？"));
		assertFalse(g.paid);
		assertEquals(100000, noPassShipper.balance, 1e-6);
		pay.findViewById(R.id.btn_dialog_ok).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ChangePayPasswordActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void theDetailShowsTheGoodsAsStoredAndLeadsToPaying() throws Exception {
		PublishGoodsTest.goods(shipper, "大米", 20, false);
		Activity main = AppHost.logIn("13900110011", "123456");
		Activity detail = PublishGoodsTest.openFromList(main, false, "大米", R.id.layout_unpaid_item);
		assertTrue(detail instanceof GoodsDetailsAcitivity);
		AppHost.answered();
		String screen = AppHost.screen(detail);
		for (String shown : new String[] { "大米", "20吨", "厢式", "9.6米", "广东省 深圳市科技园", "广东省 广州市天河路",
				"钱装货(13900110012)", "吴收货(13900110013)", "200", "150", "2024-06-01", "2024-06-03", "120.0元",
				"0.5%", "300.0元", "2400.0元" })
			assertTrue(shown + " in " + screen, screen.contains(shown));
		assertTrue(detail.findViewById(R.id.image_paid_off).isShown());

		detail.findViewById(R.id.image_go_paid).performClick();
		AppHost.answered();
		Activity pay = AppHost.started();
		assertTrue(pay instanceof GoPaidActivity);
		assertTrue(AppHost.screen(pay), AppHost.screen(pay).contains("2400.00元"));
	}

	@Test
	public void weightAddedToAPaidGoodsIsPaidTheSameWay() throws Exception {
		Store.Goods g = PublishGoodsTest.goods(shipper, "煤炭", 40, true);
		double balance = shipper.balance;
		Activity main = AppHost.logIn("13900110011", "123456");
		PublishGoodsTest.tapInList(main, true, "煤炭", R.id.image_add_goods);
		((EditText) main.findViewById(R.id.edit_dialog)).setText("5");
		main.findViewById(R.id.btn_dialog_ok).performClick();
		AppHost.answered();
		Activity pay = AppHost.started();
		assertTrue(pay instanceof GoPaidActivity);
		assertTrue(AppHost.screen(pay), AppHost.screen(pay).contains("600.00元"));
		((EditText) pay.findViewById(R.id.edit_payment_pass)).setText("666666");
		pay.findViewById(R.id.btn_ok_payment).performClick();
		AppHost.answered();

		assertEquals("支付成功，如有疑问请联系客服", ShadowToast.getTextOfLatestToast());
		assertEquals(45, g.weight, 1e-9);
		assertEquals(45, g.surplus, 1e-9);
		assertEquals(balance - 600, shipper.balance, 1e-6);
	}

	@Test
	public void aDeletedFreeGoodsIsGoneFromTheBoard() throws Exception {
		Store.Goods g = PublishGoodsTest.goods(shipper, "旧家具", 3, false);
		g.free = true;
		Activity main = AppHost.logIn("13900110011", "123456");
		main.findViewById(R.id.btn_free_goods).performClick();
		Activity board = AppHost.started();
		PublishGoodsTest.row(PublishGoodsTest.waitList(board, R.id.list_goods_paid), "旧家具")
				.findViewById(R.id.layout_paid_item).performClick();
		Activity detail = AppHost.started();
		AppHost.answered();
		assertTrue(AppHost.screen(detail), AppHost.screen(detail).contains("旧家具"));
		assertFalse(detail.findViewById(R.id.layout_freight_cast).isShown());
		detail.findViewById(R.id.btn_delete_mianfei).performClick();
		AppHost.idle();
		assertTrue(AppHost.screen(detail), AppHost.screen(detail).contains("确定删除这条免费货源吗？"));
		detail.findViewById(R.id.btn_dialog_ok).performClick();
		AppHost.answered();

		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertNull(store.goodsById(g.id));
		main.findViewById(R.id.btn_free_goods).performClick();
		board = AppHost.started();
		PublishGoodsTest.waitList(board, R.id.list_goods_paid);
		assertFalse(AppHost.screen(board), AppHost.screen(board).contains("旧家具"));
	}

	/** whether a row of the list shows the text */
	private static boolean shows(AdapterView<?> list, String text) {
		try {
			PublishGoodsTest.position(list, text);
			return true;
		} catch (AssertionError e) {
			return false;
		}
	}
}
