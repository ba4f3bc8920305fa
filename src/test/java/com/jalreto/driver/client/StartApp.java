package com.jalreto.driver.client;

import android.app.Activity;
import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the backend stand-in on loopback, the launcher under Robolectric, and the screen it
 * reached. Not a test: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
		Activity screen = AppHost.launch((Class<? extends Activity>) Class.forName(launcher));
		System.out.println(AppHost.screen(screen));
	}
}
