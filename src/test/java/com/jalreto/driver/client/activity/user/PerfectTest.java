package com.jalreto.driver.client.activity.user;

import static com.jalreto.driver.client.AppHost.answered;
import static com.jalreto.driver.client.activity.CertificationTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The driver completes his profile and his truck from the platform's lookups; then the hub opens. */
@RunWith(RobolectricTestRunner.class)
public class PerfectTest {
	/** taps the choice and, in the grid its reply opens, the entry of that text */
	private static void choose(Activity perfect, int id, String entry) throws Exception {
		perfect.findViewById(id).performClick();
		answered();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.grid_goods_type);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView item = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.text_item_goods_type);
			if (entry.equals(item.getText().toString())) {
				item.performClick();
				AppHost.idle();
				assertEquals(entry, ((Button) perfect.findViewById(id)).getText().toString());
				return;
			}
		}
		throw new AssertionError(entry + " not in the grid");
	}

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
	}

	@Test
	public void theProfileIsStoredWithHisTruckAndTheHubOpens() throws Exception {
		Store store = AppHost.server.store;
		Store.User driver = store.addUser("13900190010", FileUtils.MD5.getMD5("123456"), "", Store.DRIVER);
		AppHost.logIn("13900190010", "123456");
		Activity perfect = AppHost.launch(PerfectActivity.class);
		assertEquals("鲁", ((Button) perfect.findViewById(R.id.bt_carPro)).getText().toString());
		((EditText) perfect.findViewById(R.id.et_name)).setText("冯师傅");
		((EditText) perfect.findViewById(R.id.et_tel)).setText("13900190011");
		((EditText) perfect.findViewById(R.id.et_car)).setText("C19010");
		((EditText) perfect.findViewById(R.id.et_qq)).setText("190010");
		choose(perfect, R.id.bt_carPro, "川");
		choose(perfect, R.id.bt_carType, "厢式");
		choose(perfect, R.id.bt_length, "9.6米");
		choose(perfect, R.id.bt_weight, "15吨");
		perfect.findViewById(R.id.btn_perfect_ok).performClick();
		answered();

		assertTrue(perfect.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("冯师傅", driver.name);
		assertEquals("190010", driver.qq);
		Store.Car truck = store.cars.get(store.cars.size() - 1);
		assertEquals(driver, truck.driver);
		assertEquals("川C19010", truck.plate);
		assertEquals("3", truck.typeId);
		assertEquals("5", truck.lengthId);
		assertEquals("5", truck.capacityId);
		assertEquals("13900190011", truck.tel);
		assertEquals(1, truck.status);
	}
}
