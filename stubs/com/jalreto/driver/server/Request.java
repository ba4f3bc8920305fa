/*
 * Part of the backend server stand-in (BackendServer): one parsed request.
 */
package com.jalreto.driver.server;

import java.util.HashMap;
import java.util.List;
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

	/** the page of a list that startId (an offset) and sum (the page size, 10 when absent) ask for */
	public <T> List<T> page(List<T> all) {
		int start = Math.min(all.size(), get("startId").isEmpty() ? 0 : Integer.parseInt(get("startId")));
		int sum = get("sum").isEmpty() ? 10 : Integer.parseInt(get("sum"));
		return all.subList(start, Math.min(all.size(), start + sum));
	}
}
