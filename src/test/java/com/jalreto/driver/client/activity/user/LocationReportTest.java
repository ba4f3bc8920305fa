package com.jalreto.driver.client.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.service.LauncherService;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The location service that the driver hub starts reports where the phone is; the server keeps it as his last position. */
@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
	}

	@After
	public void noFix() {
		System.clearProperty("jalreto.location");
		System.clearProperty("jalreto.location.addr");
	}

	@Test
	public void theHubsServiceSendsThePhonesPosition() throws Exception {
		final Store.User driver = AppHost.server.store.addUser("13900190001", FileUtils.MD5.getMD5("123456"), "郑师傅",
				Store.DRIVER);
		System.setProperty("jalreto.location", "30.6598,104.0657");
		System.setProperty("jalreto.location.addr", "四川省成都市青羊区人民南路一段");
		AppHost.logIn("13900190001", "123456");
		AppHost.launch(MainActivity.class);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		ServiceController<LauncherService> service = Robolectric.buildService(LauncherService.class, started).create()
				.startCommand(0, 1);
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return driver.latitude != 0;
			}
		});
		service.destroy();
		assertEquals(30.6598, driver.latitude, 1e-9);
		assertEquals(104.0657, driver.longitude, 1e-9);
		assertEquals("四川省成都市青羊区人民南路一段", driver.address);
	}
}
