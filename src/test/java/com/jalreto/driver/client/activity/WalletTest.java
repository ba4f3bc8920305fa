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
		final Activity balance = AppHost.started();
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
}
