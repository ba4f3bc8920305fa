/*
 * Part of the backend server stand-in (BackendServer): the in-memory store of accounts and sessions.
 */
package com.jalreto.driver.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
	/** an account: a shipper (state 0) or one of its sub-accounts, loader (4) or receiver (5) */
	public static class User {
		public String id, tel, pwd, name = "", qq = "", headUrl = "", company = "";
		public int state;
		/** certification: 1 not reviewed, 2 reviewing, 3 rejected, 4 approved, 5 expired */
		public int personalAuth = 1, companyAuth = 1;
	}

	/** the newest app version the platform publishes (version.xml) */
	public int appVersion = 1;

	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, User> sessions = new LinkedHashMap<String, User>();
	private int nextId = 1;

	/** a new account; pwd is the MD5 hex of the password, as the app sends it */
	public synchronized User addUser(String tel, String pwd, String name, int state) {
		User u = new User();
		u.id = String.valueOf(nextId++);
		u.tel = tel;
		u.pwd = pwd;
		u.name = name;
		u.state = state;
		users.put(tel, u);
		return u;
	}

	public synchronized User userByTel(String tel) {
		return users.get(tel);
	}

	public synchronized String newSession(User u) {
		String sid = UUID.randomUUID().toString().replace("-", "");
		sessions.put(sid, u);
		return sid;
	}

	public synchronized User userBySid(String sid) {
		return sessions.get(sid);
	}

	public synchronized void endSession(String sid) {
		sessions.remove(sid);
	}
}
