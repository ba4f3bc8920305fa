package com.jalreto.driver.client.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.service.LauncherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The driver hub, started as the host starts it, shows its first tab and starts its location service. */
@RunWith(RobolectricTestRunner.class)
public class DriverHubTest {
	@Test
	public void hubShowsItsHomeTab() throws Exception {
		Config.SID = "";
		Activity hub = AppHost.launch(MainActivity.class);
		assertTrue(hub instanceof MainActivity);
		assertTrue(AppHost.screen(hub), AppHost.screen(hub).contains("快速发货"));
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(LauncherService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveService(service, 0).serviceInfo.name);
	}
}
