package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;
import com.obdevik.basepay.component.pays.ali.AliPay;

import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wallet: the me tab's balance screen, top-up, withdrawal to a bank card, the money record. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
	}

	private static Store.User user(String tel, double balance, String payPwd) {
		Store.User u = AppHost.server.store.addUser(tel, FileUtils.MD5.getMD5("123456"), "钱" + tel.substring(9), 0);
		u.balance = balance;
		u.payPwd = payPwd.isEmpty() ? "" : FileUtils.MD5.getMD5(payPwd);
		return u;
	}

	/** from the launcher: log in, the me tab, my balance */
	static Activity balanceScreen(String tel) throws Exception {
		Activity main = AppHost.logIn(tel, "123456");
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		main.findViewById(R.id.layout_my_balance).performClick();
		return shown(AppHost.started());
	}

	/** idles until the balance screen shows the balance */
	private static Activity shown(final Activity balance) throws Exception {
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(balance, R.id.tv_mybalance).length() > 0;
			}
		});
		return balance;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** taps the view and idles until a toast shows */
	static String tapForToast(Activity a, int id) throws Exception {
		ShadowToast.reset();
		a.findViewById(id).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}

	private static String nextStarted() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	@Test
	public void theBalanceShowsAndEachButtonOpensItsScreen() throws Exception {
		user("13900180001", 1234.5, "");
		Activity balance = balanceScreen("13900180001");
		assertEquals("￥1234.50", text(balance, R.id.tv_mybalance));
		int[] buttons = { R.id.ll_bank_card, R.id.ll_change_pay_password, R.id.ll_reset_pay_password, R.id.ll_record,
				R.id.btn_deposit, R.id.btn_undeposit };
		Class<?>[] screens = { MyBankCardActivity.class, ChangePayPasswordActivity.class,
				ResetPayPasswordActivity.class, MoneyRecordActivity.class, DepositActivity.class,
				UnDepositActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			balance.findViewById(buttons[i]).performClick();
			AppHost.idle(); // ButterKnife takes one click a frame
			assertEquals(screens[i].getName(), nextStarted());
		}
	}

	/** the balance screen's top-up: 100 yuan by Alipay */
	private static Activity topUp(Activity balance) throws Exception {
		balance.findViewById(R.id.btn_deposit).performClick();
		Activity deposit = AppHost.started();
		assertTrue(AppHost.screen(deposit), AppHost.screen(deposit).contains("支付宝支付\n  推荐支付宝用户使用"));
		((EditText) deposit.findViewById(R.id.et_money)).setText("100");
		return deposit;
	}

	/** the top-up submitted while the billing service answers paid; the toast */
	private static String submitPaid(Activity deposit) throws Exception {
		AliPay.setPaid(true);
		try {
			return tapForToast(deposit, R.id.btn_submit);
		} finally {
			AliPay.setPaid(false);
		}
	}

	/** the top-up of this user */
	private static Store.Charge charge(Store.User u) {
		for (Store.Charge c : AppHost.server.store.charges)
			if (c.user == u)
				return c;
		return null;
	}

	@Test
	public void aTopUpPaidShowsSuccessAndTheProvidersNoticeCreditsIt() throws Exception {
		Store.User u = user("13900180002", 20, "");
		Activity balance = balanceScreen("13900180002");
		Activity deposit = topUp(balance);
		assertEquals("支付成功！", submitPaid(deposit));
		assertTrue(deposit.isFinishing());
		Store.Charge c = charge(u);
		assertEquals(100, c.amount, 0.001);
		assertEquals(20, u.balance, 0.001); // until the payment provider's notice

		assertTrue(AppHost.server.store.chargePaid(c.tradeNo));
		assertFalse(AppHost.server.store.chargePaid(c.tradeNo)); // once
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(balance); // back on the balance
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !"￥20.00".equals(text(balance, R.id.tv_mybalance));
			}
		});
		assertEquals("￥120.00", text(balance, R.id.tv_mybalance));
	}

	@Test
	public void aTopUpTheBillingServiceAnswersUnpaidLeavesTheBalance() throws Exception {
		Store.User u = user("13900180003", 20, "");
		Activity deposit = topUp(balanceScreen("13900180003"));
		assertEquals("支付失败", tapForToast(deposit, R.id.btn_submit));
		assertFalse(deposit.isFinishing());
		assertFalse(charge(u).paid);
		assertEquals(20, u.balance, 0.001);
	}

	/** a user with 500 yuan and a bank card, on the balance screen's withdrawal with the card chosen */
	private static Activity withdrawal(String tel, String payPwd) throws Exception {
		card(user(tel, 500, payPwd));
		balanceScreen(tel).findViewById(R.id.btn_undeposit).performClick();
		Activity undeposit = AppHost.started();
		undeposit.findViewById(R.id.ll_select_bankcard).performClick();
		final Activity select = AppHost.started();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((ListView) select.findViewById(R.id.lv_bankcard_list)).getChildCount() > 0;
			}
		});
		ListView cards = (ListView) select.findViewById(R.id.lv_bankcard_list);
		assertEquals(1, cards.getCount());
		cards.performItemClick(cards.getChildAt(0), 0, 0);
		assertTrue(select.isFinishing());
		shadowOf(undeposit).receiveResult(select.getIntent(), shadowOf(select).getResultCode(),
				shadowOf(select).getResultIntent());
		return undeposit;
	}

	private static Store.BankCard card(Store.User u) {
		Store.BankCard card = new Store.BankCard();
		card.id = AppHost.server.store.newId();
		card.user = u;
		card.bankId = 6;
		card.cardNum = "6225880112345678";
		card.account = u.name;
		AppHost.server.store.bankCards.add(card);
		return card;
	}

	private static void fill(Activity undeposit, String amount, String payPwd) {
		((EditText) undeposit.findViewById(R.id.et_money)).setText(amount);
		((EditText) undeposit.findViewById(R.id.et_pay_pwd)).setText(payPwd);
	}

	@Test
	public void aWithdrawalToTheCardChosenTakesItFromTheBalance() throws Exception {
		Activity undeposit = withdrawal("13900180004", "8888");
		Store.User u = AppHost.server.store.userByTel("13900180004");
		assertTrue(AppHost.screen(undeposit), AppHost.screen(undeposit).contains("招商银行\n  6225880112345678"));
		fill(undeposit, "200", "8888");
		assertEquals("提现申请已提交成功！", tapForToast(undeposit, R.id.btn_submit));
		assertTrue(undeposit.isFinishing());
		assertEquals(300, u.balance, 0.001);
		Store.Record r = AppHost.server.store.records.get(AppHost.server.store.records.size() - 1);
		assertEquals(u, r.user);
		assertEquals(200, r.amount, 0.001);
		assertFalse(r.income);
		assertEquals("提现至招商银行(尾号5678)", r.title);
	}

	@Test
	public void aWithdrawalOverTheBalanceOrWithAWrongPayPasswordIsRefused() throws Exception {
		Activity undeposit = withdrawal("13900180005", "8888");
		Store.User u = AppHost.server.store.userByTel("13900180005");
		fill(undeposit, "500.01", "8888");
		assertEquals("余额不足", tapForToast(undeposit, R.id.btn_submit));
		AppHost.idle();
		fill(undeposit, "100", "9999");
		assertEquals("支付密码错误", tapForToast(undeposit, R.id.btn_submit));
		assertFalse(undeposit.isFinishing());
		assertEquals(500, u.balance, 0.001);
	}

	@Test
	public void aWithdrawalWithoutAPayPasswordOffersToSetOne() throws Exception {
		Activity undeposit = withdrawal("13900180006", "");
		Store.User u = AppHost.server.store.userByTel("13900180006");
		fill(undeposit, "100", "8888");
		undeposit.findViewById(R.id.btn_submit).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return AppHost.screen(undeposit).contains("您还没有设置支付密码，是否现在去设置？");
			}
		});
		assertTrue(AppHost.screen(undeposit), AppHost.screen(undeposit).contains("提示"));
		undeposit.findViewById(R.id.btn_dialog_ok).performClick();
		assertEquals(ChangePayPasswordActivity.class.getName(), nextStarted());
		assertEquals(500, u.balance, 0.001);
	}

	@Test
	public void theMoneyRecordShowsThisUsersLinesNewestFirstAPageAtATime() throws Exception {
		Store store = AppHost.server.store;
		Store.User u = user("13900180007", 0, "");
		Store.User other = user("13900180008", 0, "");
		store.addRecord(u, 1000, true, "充值");
		for (int i = 1; i <= 10; i++)
			store.addRecord(u, 10 * i, false, "支付运费" + i);
		store.addRecord(other, 5, true, "充值");
		Store.Record last = store.addRecord(u, 200, false, "提现至招商银行(尾号5678)");
		Activity balance = balanceScreen("13900180007");
		balance.findViewById(R.id.ll_record).performClick();
		final Activity record = AppHost.started();
		final ListView list = (ListView) record.findViewById(R.id.lv_money_record);
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter().getCount() > 2; // header and footer
			}
		});
		assertEquals(10 + 2, list.getAdapter().getCount());
		String screen = AppHost.screen(record);
		assertTrue(screen, screen.contains("提现至招商银行(尾号5678)\n  " + last.date + "\n  -200.00\n  支付运费10"));

		// the list's footer loads the next page
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter().getCount() > 12;
			}
		});
		assertEquals(12 + 2, list.getAdapter().getCount());
		TextView money = (TextView) list.getAdapter().getView(12, null, list).findViewById(R.id.tv_money);
		assertEquals("+1000.00", money.getText().toString());
		assertEquals(record.getResources().getColor(R.color.money_add), money.getCurrentTextColor());
	}

	@Test
	public void theDriversTopUpGoesThroughPaysFactoryToTheSameBillingService() throws Exception {
		Store.User driver = user("13900180009", 20, "");
		driver.state = Store.DRIVER;
		AppHost.logIn("13900180009", "123456");
		Activity balance = shown(AppHost.launch(com.jalreto.driver.client.activity.user.MyBalanceActivity.class));
		assertEquals("￥20.00", text(balance, R.id.tv_mybalance));
		Activity deposit = topUp(balance);
		assertTrue(deposit instanceof com.jalreto.driver.client.activity.user.DepositActivity);
		assertEquals("支付失败", tapForToast(deposit, R.id.btn_submit));
		assertEquals("支付成功！", submitPaid(deposit));
		assertTrue(deposit.isFinishing());
		assertEquals(20, driver.balance, 0.001);
	}
}
