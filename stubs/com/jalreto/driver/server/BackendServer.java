/*
 * Stand-in for the freight platform's backend server, which can't be had: a small working replacement
 * (JDK com.sun.net.httpserver, loopback only). Each request is a POST of one <req .../> document to
 * /<action> (BaseREQ); the reply is one compact <res rc=".." error=".." ...> element in the shape the app's
 * resp class parses (shared/ref/protocol.md). State lives in memory (Store).
 * Runs in-process for tests and the start command, or alone: BackendServer [port] (default 8880).
 */
package com.jalreto.driver.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BackendServer {
	public final Store store = new Store();
	private final Map<String, Action> actions = new HashMap<String, Action>();
	private HttpServer http;

	/** One server action. */
	public interface Action {
		void handle(Request req, Reply reply) throws Exception;
	}

	public BackendServer() {
		Accounts.register(this);
		Lookups.register(this);
		Certification.register(this);
		SubAccounts.register(this);
		DriverGoods.register(this);
		Trucks.register(this);
		Wallet.register(this);
		Profile.register(this);
		Shipments.register(this);
		Waybills.register(this);
		DriverWaybills.register(this);
		DriverProfile.register(this);
	}

	/** An action anyone may call. */
	void open(String name, Action action) {
		actions.put(name, action);
	}

	/** An action that needs the session (sid) of a logged-in user. */
	void session(String name, final Action action) {
		actions.put(name, new Action() {
			@Override
			public void handle(Request req, Reply reply) throws Exception {
				req.user = store.userBySid(req.get("sid"));
				if (req.user == null)
					reply.fail(2, "登录已失效，请重新登录");
				else
					action.handle(req, reply);
			}
		});
	}

	/** Starts on the loopback port given (0: a free one) and returns the port. */
	public int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				serve(ex);
			}
		});
		http.createContext("/version.xml", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				write(ex, "<update><version>" + store.appVersion + "</version><url>http://localhost:"
						+ http.getAddress().getPort() + "/jalreto.apk</url></update>");
			}
		});
		http.createContext("/pic/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				send(ex, "image/jpeg", store.picture(path.substring(path.lastIndexOf('/') + 1)));
			}
		});
		// the newer version that version.xml names: the apk the build packs (404 where there is none)
		http.createContext("/jalreto.apk", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				File apk = new File("target/aapt/resources.ap_");
				send(ex, "application/vnd.android.package-archive", apk.isFile() ? Files.readAllBytes(apk.toPath()) : null);
			}
		});
		http.start();
		return http.getAddress().getPort();
	}

	/** keeps an uploaded picture and returns the URL it is served at */
	public String savePicture(byte[] data) {
		return "http://localhost:" + http.getAddress().getPort() + "/pic/" + store.savePicture(data);
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Action action = actions.get(path.substring(path.lastIndexOf('/') + 1));
		Reply reply = new Reply();
		try {
			if (action == null)
				reply.fail(1, "不支持的请求");
			else
				action.handle(parse(ex.getRequestBody()), reply);
		} catch (Exception e) {
			e.printStackTrace();
			reply = new Reply();
			reply.fail(1, "请求有误");
		}
		write(ex, reply.toXml());
	}

	/** the bytes as they are, or 404 without them */
	private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
		if (data != null)
			ex.getResponseBody().write(data);
		ex.close();
	}

	private static void write(HttpExchange ex, String xml) throws IOException {
		send(ex, "text/xml; charset=UTF-8", xml.getBytes("UTF-8"));
	}

	/** The attributes of &lt;req&gt; and of its first child element; the file, if any. */
	private static Request parse(InputStream in) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;)
			buf.write(b, 0, n);
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new java.io.ByteArrayInputStream(buf.toByteArray())).getDocumentElement();
		Request req = new Request();
		copy(root, req.params);
		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (!(child instanceof Element))
				continue;
			if ("file".equals(child.getNodeName()))
				req.file = Base64.getDecoder().decode(child.getTextContent());
			else
				copy((Element) child, req.params);
		}
		return req;
	}

	private static void copy(Element e, Map<String, String> to) {
		NamedNodeMap attrs = e.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
			to.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
	}

	public static void main(String[] args) throws IOException {
		int port = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8880);
		System.out.println("backend stand-in listening on http://localhost:" + port + "/");
	}
}
