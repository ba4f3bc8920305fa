package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Bank cards: added with the bank, number, name, ID number, phone and its SMS code; listed; deleted; the driver's
 * copy of the add screen. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
	}

	@Test
	public void aCardAddedIsListedWithItsBankAndCanBeDeleted() throws Exception {
		Store.User u = AppHost.server.store.addUser("13900180021", FileUtils.MD5.getMD5("123456"), "周一", 0);
		Activity balance = WalletTest.balanceScreen("13900180021");
		balance.findViewById(R.id.ll_bank_card).performClick();
		final Activity cards = AppHost.started();
		cards.findViewById(R.id.title_add).performClick();
		Activity add = AppHost.started();

		fillIn(add, 5, "招商银行", "6225880187654321", "周一", "13900180021");
		assertEquals("银行卡添加成功！", WalletTest.tapForToast(add, R.id.btn_dialog_ok));
		assertTrue(add.isFinishing());
		Store.BankCard card = AppHost.server.store.bankCards.get(AppHost.server.store.bankCards.size() - 1);
		assertEquals(u, card.user);
		assertEquals(6, card.bankId);
		assertEquals("6225880187654321", card.cardNum);
		assertEquals("周一", card.account);
		assertEquals("13900180021", card.phone);

		InstrumentationRegistry.getInstrumentation().callActivityOnResume(cards); // back on the list
		final ListView list = (ListView) cards.findViewById(R.id.lv_bankcard_list);
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getChildCount() > 0;
			}
		});
		assertTrue(AppHost.screen(cards), AppHost.screen(cards).contains("招商银行\n  6225880187654321"));

		// swiped to the left, the row shows its delete button
		View row = list.getChildAt(0);
		int y = row.getTop() + row.getHeight() / 2;
		touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 20, y);
		touch(list, MotionEvent.ACTION_UP, 20, y);
		View delete = ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
		assertTrue(delete.isShown());
		delete.performClick();
		AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
		sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter().getCount() == 0;
			}
		});
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(!AppHost.server.store.bankCards.contains(card));
	}

	@Test
	public void theDriversCopyAddsACardOfTheBankChosen() throws Exception {
		Store.User driver = AppHost.server.store.addUser("13700010051", FileUtils.MD5.getMD5("123456"), "吴二",
				Store.DRIVER);
		AppHost.logIn("13700010051", "123456");
		Activity add = AppHost.launch(com.jalreto.driver.client.activity.user.AddBankCardActivity.class);
		fillIn(add, 2, "中国银行", "6216610000004321", "吴二", "13700010051");
		assertEquals("银行卡添加成功！", WalletTest.tapForToast(add, R.id.btn_dialog_ok));
		Store.BankCard card = AppHost.server.store.bankCards.get(AppHost.server.store.bankCards.size() - 1);
		assertEquals(driver, card.user);
		assertEquals(3, card.bankId);
		assertEquals("6216610000004321", card.cardNum);
	}

	/** the bank chosen from the list (its position and name), the number, the holder's name and ID number, the phone
	 * and the code sent to it; submitted, the screen asks to confirm */
	private static void fillIn(final Activity add, int bank, String bankName, String number, String name, String tel)
			throws Exception {
		add.findViewById(R.id.ll_select_bankcard).performClick();
		AppHost.idle();
		AppHost.listIn(add.getWindow().getDecorView()).performItemClick(null, bank, 0);
		AppHost.idle();
		assertEquals(bankName, WalletTest.text(add, R.id.tv_bank));
		((EditText) add.findViewById(R.id.et_bank_number)).setText(number);
		((EditText) add.findViewById(R.id.et_bank_realname)).setText(name);
		((EditText) add.findViewById(R.id.edit_perfect_ID)).setText("110101199001011234");
		((EditText) add.findViewById(R.id.et_bank_phone)).setText(tel);
		add.findViewById(R.id.btn_get_code).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !add.findViewById(R.id.btn_get_code).isEnabled(); // counting down
			}
		});
		((EditText) add.findViewById(R.id.et_verify_code)).setText(AppHost.server.store.smsCode(tel));
		add.findViewById(R.id.btn_submit).performClick();
		AppHost.idle();
		assertTrue(AppHost.screen(add), AppHost.screen(add).contains("提示\n  确定添加这张银行卡吗？"));
	}

	private static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
