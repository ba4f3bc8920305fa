package com.jalreto.driver.client.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetBankCardListReq;
import com.jalreto.driver.client.http.protocol.resp.GetBankCardListResp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request goes through Task to an HTTP endpoint; the reply, or the failure, reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
	private HttpServer server;
	private int code = 200;
	private String reply;
	private String path, body;
	private int status = -1;
	private int calls;

	@Before
	public void startEndpoint() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				path = ex.getRequestURI().getPath();
				body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
				byte[] out = reply.getBytes("UTF-8");
				ex.sendResponseHeaders(code, out.length);
				ex.getResponseBody().write(out);
				ex.close();
			}
		});
		server.start();
		Config.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopEndpoint() {
		server.stop(0);
	}

	private GetBankCardListResp send() throws InterruptedException {
		GetBankCardListResp resp = new GetBankCardListResp();
		final GetBankCardListResp sent = resp;
		TaskThreadGroup.getInstance().execute(new Task(new GetBankCardListReq(), resp, new OnTaskListener() {
			@Override
			public void onResponse(Response response, int s) {
				assertTrue(response == sent);
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				status = s;
				calls++;
			}
		}, RuntimeEnvironment.getApplication()));
		for (int i = 0; i < 500 && calls == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, calls);
		return resp;
	}

	@Test
	public void replyFillsTheAppsRespClass() throws Exception {
		Config.SID = "s1";
		reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><res rc=\"0\" error=\"\">"
				+ "<card bankid=\"1\" cardNum=\"6222020200001234\" id=\"7\"/><card bankid=\"99\" cardNum=\"1\" id=\"8\"/></res>";
		GetBankCardListResp resp = send();
		assertEquals(200, status);
		assertEquals("/findCountByUserId", path);
		assertTrue(body, body.contains("sid=\"s1\"") && body.contains("type=\"1\""));
		assertEquals(0, resp.rc);
		assertEquals(2, resp.BankCardList.size());
		assertEquals("7", resp.BankCardList.get(0).ID);
		assertEquals("中国工商银行", resp.BankCardList.get(0).BankName);
		assertEquals("未知银行", resp.BankCardList.get(1).BankName);
	}

	@Test
	public void businessErrorKeepsTheMessageAndSkipsThePayload() throws Exception {
		reply = "<res rc=\"1\" error=\"会话已失效\"><card bankid=\"x\"/></res>";
		GetBankCardListResp resp = send();
		assertEquals(200, status);
		assertEquals(1, resp.rc);
		assertEquals("会话已失效", resp.error);
		assertEquals(0, resp.BankCardList.size());
	}

	@Test
	public void failuresReachTheListenerWithTheirStatus() throws Exception {
		reply = "<res rc=\"0\"><card bankid=\"not a number\"/></res>";
		send();
		assertEquals(0x502, status);

		reply = "no xml at all";
		calls = 0;
		send();
		assertEquals(0x502, status);

		code = 500;
		calls = 0;
		send();
		assertEquals(0x500, status);

		server.stop(0);
		calls = 0;
		send();
		assertEquals(0x500, status);

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		calls = 0;
		send();
		assertEquals(0x400, status);
	}
}
