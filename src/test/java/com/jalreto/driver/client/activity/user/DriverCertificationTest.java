package com.jalreto.driver.client.activity.user;

import static com.jalreto.driver.client.AppHost.answered;
import static com.jalreto.driver.client.activity.CertificationTest.chooseInDialog;
import static com.jalreto.driver.client.activity.CertificationTest.finishing;
import static com.jalreto.driver.client.activity.CertificationTest.nextStarted;
import static com.jalreto.driver.client.activity.CertificationTest.opened;
import static com.jalreto.driver.client.activity.CertificationTest.photo;
import static com.jalreto.driver.client.activity.CertificationTest.pictures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.certify.AuthenticationTabActivity;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The driver's certification: from the hub to his identity and his trucks, each truck added, reviewed, removed. */
@RunWith(RobolectricTestRunner.class)
public class DriverCertificationTest {
	private static Store store;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		store = AppHost.server.store;
	}

	/** the driver logs in on the app's login screen; the host starts the hub; its goods tab asks for certification */
	private static ActivityController<? extends Activity> certification(String tel) throws Exception {
		store.addUser(tel, FileUtils.MD5.getMD5("123456"), "赵六", Store.DRIVER);
		AppHost.logIn(tel, "123456");
		Activity hub = AppHost.launch(MainActivity.class);
		hub.findViewById(R.id.radioBtn_delivergoods).performClick();
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		Intent next = nextStarted();
		assertEquals(AuthenticationTabActivity.class.getName(), next.getComponent().getClassName());
		ActivityController<AuthenticationTabActivity> tab = Robolectric.buildActivity(AuthenticationTabActivity.class, next)
				.setup();
		AppHost.idle();
		return tab;
	}

	/** the truck list: the car tab tapped, its reply in */
	private static ListView carList(Activity tab) throws Exception {
		tab.findViewById(R.id.text_authen_car).performClick();
		answered();
		return (ListView) tab.findViewById(R.id.list);
	}

	/** the truck form, opened from the list's add button or a row */
	private static Activity openCar(ActivityController<? extends Activity> tab, View tap) throws Exception {
		tab.pause();
		tap.performClick();
		Activity car = opened();
		assertTrue(car instanceof AuthenticationCarActivity);
		return car;
	}

	/** taps a choice and picks the item at position in the dialog its reply opens */
	private static void choose(Activity car, int id, int position) throws Exception {
		car.findViewById(id).performClick();
		answered();
		chooseInDialog(car, position);
	}

	private static void date(Activity car, int id, int year) {
		car.findViewById(id).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, 5, 30);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
	}

	/** the phone's media scanner, which an old app's camera request (a file to write) passes through */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			return new Bundle();
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** taps the picture, chooses the camera and takes a photo; waits for the upload */
	private static void takePhoto(Activity car, int id, int type) throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		ShadowToast.reset();
		car.findViewById(id).performClick();
		AppHost.idle();
		chooseInDialog(car, 0);
		ShadowActivity shadow = shadowOf(car);
		Intent capture = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Files.copy(photo().toPath(), new java.io.File(FileUtils.getCameraTempPath(type)).toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		shadow.receiveResult(capture, Activity.RESULT_OK, null);
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List<Store.Car> cars(Store.User driver) {
		List<Store.Car> list = new java.util.ArrayList<Store.Car>();
		for (Store.Car c : store.cars)
			if (c.driver == driver)
				list.add(c);
		return list;
	}

	@Test
	public void aTruckAddedIsReviewedShowsInTheListAndOpensAgainAsEntered() throws Exception {
		ActivityController<? extends Activity> tab = certification("13900170010");
		Store.User driver = store.userByTel("13900170010");
		assertTrue(AppHost.screen(tab.get()), AppHost.screen(tab.get()).contains("未审核"));
		ListView list = carList(tab.get());
		assertEquals(0, list.getAdapter().getCount());

		Activity car = openCar(tab, tab.get().findViewById(R.id.btn_add_driver));
		car.findViewById(R.id.text_car_city).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		AppHost.idle();
		((EditText) car.findViewById(R.id.edit_perfect_authentication)).setText("A12345");
		choose(car, R.id.tv_car_len, 2);
		choose(car, R.id.tv_car_type, 1);
		choose(car, R.id.tv_car_weight, 3);
		date(car, R.id.tv_car_time_run, 2030);
		date(car, R.id.tv_car_time_operation, 2031);
		takePhoto(car, R.id.img1, 202);
		takePhoto(car, R.id.img2, 203);
		takePhoto(car, R.id.img3, 204);
		car.findViewById(R.id.btn_submit).performClick();
		AppHost.idleUntil(finishing(car));
		assertEquals("提交成功，正在审核", ShadowToast.getTextOfLatestToast());

		assertEquals(1, cars(driver).size());
		Store.Car stored = cars(driver).get(0);
		assertEquals("京A12345", stored.plate);
		assertEquals(2, stored.status);
		assertEquals("3", stored.lengthId);
		assertEquals("2", stored.typeId);
		assertEquals("4", stored.capacityId);
		assertEquals("2030-06-30", stored.xingshiOutTime);
		assertEquals("2031-06-30", stored.yingyunOutTime);
		assertEquals(3, pictures(stored.imgs));

		tab.resume();
		answered();
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("京A12345", ((TextView) row.findViewById(R.id.text_car_number)).getText().toString());
		assertEquals("正在审核", ((TextView) row.findViewById(R.id.text_authen_state)).getText().toString());

		car = openCar(tab, row.findViewById(R.id.layout_car_list));
		assertEquals("京", text(car, R.id.text_car_city));
		assertEquals("A12345", text(car, R.id.edit_perfect_authentication));
		assertEquals("6.8米", text(car, R.id.tv_car_len));
		assertEquals("正在审核", text(car, R.id.text_authen_state));
		choose(car, R.id.tv_car_weight, 4);
		car.findViewById(R.id.btn_submit).performClick();
		AppHost.idleUntil(finishing(car));
		assertEquals(1, cars(driver).size());
		assertEquals("5", stored.capacityId);
		assertEquals("京A12345", stored.plate);

		store.reviewCar(stored, true);
		tab.resume();
		answered();
		row = list.getAdapter().getView(0, null, list);
		assertEquals("已审核", ((TextView) row.findViewById(R.id.text_authen_state)).getText().toString());
		car = openCar(tab, row.findViewById(R.id.layout_car_list));
		assertEquals("已审核", text(car, R.id.text_authen_state));
		assertEquals(View.GONE, car.findViewById(R.id.ll_showcontent).getVisibility());
		assertEquals(View.VISIBLE, car.findViewById(R.id.ll_show_edit).getVisibility());
	}

	@Test
	public void aTruckDeletedFromTheListIsGone() throws Exception {
		ActivityController<? extends Activity> tab = certification("13900170011");
		Store.User driver = store.userByTel("13900170011");
		Store.Car c = store.addCar(driver);
		c.plate = "沪B54321";
		ListView list = carList(tab.get());
		assertEquals(1, list.getAdapter().getCount());

		ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
		((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		answered();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(cars(driver).isEmpty());
		assertNull(store.carById(c.id));
	}

	@Test
	public void submittingAnEmptyTruckSendsNothing() throws Exception {
		ActivityController<? extends Activity> tab = certification("13900170012");
		carList(tab.get());
		Activity car = openCar(tab, tab.get().findViewById(R.id.btn_add_driver));
		car.findViewById(R.id.btn_submit).performClick();
		AppHost.idle();
		assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) car.findViewById(R.id.edit_perfect_authentication)).setText("A12345");
		car.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择车长", ShadowToast.getTextOfLatestToast());
		answered();
		assertFalse(car.isFinishing());
		assertTrue(cars(store.userByTel("13900170012")).isEmpty());
	}
}
