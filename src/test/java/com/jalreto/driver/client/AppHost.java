package com.jalreto.driver.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.activity.MainActivity;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.server.BackendServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host's side of a run: the backend stand-in, the activities the app starts, the screen it shows. */
public class AppHost {
	public static BackendServer server;

	/** Starts the backend stand-in on loopback and points the app at it; call before the application starts. */
	public static void startServer() throws IOException {
		if (server == null) {
			server = new BackendServer();
			System.setProperty("jalreto.server", "http://localhost:" + server.start(0) + "/");
		}
	}

	/** Launches an activity, then each activity that a finishing one started, and returns the last. */
	public static Activity launch(Class<? extends Activity> cls) throws Exception {
		// ButterKnife takes clicks again on the looper turn after one; the end of a test drops that turn
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.set(null, true);
		Activity activity = Robolectric.buildActivity(cls).setup().get();
		idle();
		return follow(activity);
	}

	/** The activity that a finishing one started, launched in its place. */
	public static Activity follow(Activity activity) throws Exception {
		while (activity.isFinishing()) {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null)
				break;
			activity = start(next);
		}
		return activity;
	}

	/** The activity that the app started last while the one that started it stays (a screen opened on top). */
	public static Activity started() throws Exception {
		return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return activity;
	}

	/** Hands the result that a finished activity set to the activity that started it for a result. */
	public static void returnResult(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		idle();
	}

	/** From the launcher: the login screen, the phone and password typed, log-in tapped; the screen it reached. */
	public static Activity logIn(String tel, String pwd) throws Exception {
		Config.SID = "";
		ShadowToast.reset();
		final Activity login = launch(MainActivity.class);
		((EditText) login.findViewById(R.id.login_tel_edit)).setText(tel);
		((EditText) login.findViewById(R.id.login_pass_edit)).setText(pwd);
		ShadowToast.reset();
		login.findViewById(R.id.login_btn).performClick();
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return login.isFinishing() || ShadowToast.getLatestToast() != null;
			}
		});
		return follow(login);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until done (a reply from the server has arrived), for at most ten seconds. */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	/** idles until the requests that the app sent (a tap's handler may run from the looper) are answered and
	 * their replies handled: no progress dialog is showing and no request is running */
	public static void answered() throws Exception {
		Field field = TaskThreadGroup.class.getDeclaredField("executor");
		field.setAccessible(true);
		final ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(TaskThreadGroup.getInstance());
		idle();
		Thread.sleep(50);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return executor.getActiveCount() == 0 && !(dialog instanceof ProgressDialog && dialog.isShowing());
			}
		});
		idle();
	}

	/** The activity's name and the texts its screen shows (an empty field shows its hint in brackets). */
	public static String screen(Activity activity) {
		StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName());
		texts(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	/** the first list in a view's tree (a DialogPlus list shown over a screen) */
	public static ListView listIn(View v) {
		if (v instanceof ListView)
			return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView found = listIn(((ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** The texts of every TextView in a view tree, shown or not, a line each. */
	public static String allTexts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(allTexts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof EditText && ((EditText) v).getText().length() == 0)
			sb.append("\n  [").append(((EditText) v).getHint()).append(']');
		else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append("\n  ").append(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), sb);
	}
}
