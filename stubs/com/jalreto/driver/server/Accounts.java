/*
 * Part of the backend server stand-in (BackendServer): log in and log out.
 */
package com.jalreto.driver.server;

class Accounts {
	static void register(final BackendServer server) {
		// LoginReq -> LoginResp: root sid, userState; first child the user
		server.open("shipper_user_login", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.User u = server.store.userByTel(req.get("user_tel"));
				if (u == null || !u.pwd.equals(req.get("user_pwd"))) {
					reply.fail(1, "手机号或密码错误");
					return;
				}
				reply.set("sid", server.store.newSession(u)).set("userState", u.state);
				reply.add("user").set("id", u.id).set("user_tel", u.tel).set("auth_p_status", u.personalAuth)
						.set("auth_c_status", u.companyAuth).set("qq", u.qq).set("head_url", u.headUrl)
						.set("name", u.name).set("company", u.company);
			}
		});
		// GetVCReq (phone) -> GetVCResp: root vccode, the code the SMS to that phone carries
		server.open("owner_mobile_sendsms", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				String code = String.format("%06d", new java.util.Random().nextInt(1000000));
				synchronized (server.store) {
					server.store.codes.put(req.get("phone"), code);
				}
				reply.set("vccode", code);
			}
		});
		// ExitLogReq -> DefaultResp
		server.session("shipper_user_exitsys", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				server.store.endSession(req.get("sid"));
			}
		});
	}
}
