package com.jalreto.driver.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jalreto.driver.client.AppHost;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.server.Store;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages: the platform's messages to this user listed on the me tab's messages screen; the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	private static Store.Message loaded;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.startServer();
		Store store = AppHost.server.store;
		Store.User u = store.addUser("13900090031", FileUtils.MD5.getMD5("123456"), "吴货主", Store.SHIPPER);
		Store.User other = store.addUser("13900090032", FileUtils.MD5.getMD5("123456"), "郑货主", Store.SHIPPER);
		store.addMessage(u, "认证通过", "您的企业认证已通过审核").read = true;
		store.addMessage(other, "余额变动", "别人的消息");
		loaded = store.addMessage(u, "运单已装货", "运单已装货，司机正在运输途中");
	}

	@Test
	public void theServersMessagesForThisUserAreListed() throws Exception {
		Activity main = AppHost.logIn("13900090031", "123456");
		main.findViewById(R.id.radioBtn_me).performClick();
		AppHost.idle();
		main.findViewById(R.id.layout_message).performClick();
		final Activity messages = AppHost.started();
		final ListView list = (ListView) messages.findViewById(R.id.list_message);
		AppHost.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
			}
		});
		AppHost.idle();
		String screen = AppHost.screen(messages);
		assertTrue(screen, screen.contains("运单已装货\n  " + loaded.date));
		assertTrue(screen, screen.contains("运单已装货，司机正在运输途中"));
		assertTrue(screen, screen.contains("认证通过"));
		assertTrue(screen, screen.indexOf("运单已装货") < screen.indexOf("认证通过"));
		assertTrue(screen, !screen.contains("别人的消息"));
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void theMessageCentreOpens() throws Exception {
		AppHost.logIn("13900090031", "123456");
		Activity centre = AppHost.launch(MessageCenterActivity.class);
		assertTrue(AppHost.screen(centre), AppHost.screen(centre).contains("返回\n  消息中心"));
	}
}
