/*
 * Part of the backend server stand-in (BackendServer): one parsed request.
 */
package com.jalreto.driver.server;

import java.util.HashMap;
import java.util.Map;

public class Request {
	public final Map<String, String> params = new HashMap<String, String>();
	/** the uploaded file, or null */
	public byte[] file;
	/** the logged-in user, for session actions */
	public Store.User user;

	/** a parameter, "" when absent */
	public String get(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}
}
