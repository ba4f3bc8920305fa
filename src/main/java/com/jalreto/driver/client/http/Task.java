package com.jalreto.driver.client.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.http.protocol.XmlRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * 一次请求: 把请求的 xml POST 到服务器, 用应答填充 resp, 在 UI 线程回调 listener
 */
public class Task implements Runnable {
	public static final int NO_NETWORK = 0x400;
	public static final int NETWORK_ERROR = 0x500;
	public static final int ENCODE_ERROR = 0x501;
	public static final int DECODE_ERROR = 0x502;

	private XmlRequest req;
	private XmlParse resp;
	private OnTaskListener listener;
	private Context context;

	public Task(XmlRequest req, XmlParse resp, OnTaskListener listener, Context context) {
		this.req = req;
		this.resp = resp;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void run() {
		final int status = request();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onResponse(resp, status);
			}
		});
	}

	private int request() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return NO_NETWORK;
		byte[] body;
		try {
			body = req.getXml().getBytes("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return ENCODE_ERROR;
		}
		HttpURLConnection conn = null;
		InputStream in;
		try {
			conn = (HttpURLConnection) new URL(Config.SERVER_URL + req.getUrl()).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return NETWORK_ERROR;
			in = conn.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
			if (conn != null)
				conn.disconnect();
			return NETWORK_ERROR;
		}
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			resp.rc = Integer.parseInt(root.getAttribute("rc"));
			resp.error = root.getAttribute("error");
			if (resp.rc == 0)
				resp.parseXml(root);
			return HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			e.printStackTrace();
			return DECODE_ERROR;
		} finally {
			conn.disconnect();
		}
	}
}
