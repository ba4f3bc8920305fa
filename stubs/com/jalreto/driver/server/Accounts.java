/*
 * Part of the backend server stand-in (BackendServer): log in and log out, register, verification codes by SMS,
 * passwords, feedback.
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
		// GetVCReq -> GetVCResp: vccode (the app compares it itself; register sends it back)
		server.open("owner_mobile_sendsms", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				reply.set("vccode", server.store.sendSmsCode(req.get("phone")));
			}
		});
		// RegisterReq (<user .../>) -> RegisterResp: sid, user_id
		server.open("shipper_user_reg_submit", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				String tel = req.get("user_tel");
				if (server.store.userByTel(tel) != null) {
					reply.fail(1, "该手机号已注册");
					return;
				}
				if (!req.get("vccode").equals(server.store.smsCode(tel))) {
					reply.fail(1, "验证码错误");
					return;
				}
				Store.User u = server.store.addUser(tel, req.get("user_pwd"), req.get("petName"), Store.SHIPPER);
				reply.set("sid", server.store.newSession(u)).set("user_id", u.id);
			}
		});
		// ForgetPwdReq -> DefaultResp
		server.open("shipper_user_retrieve_pwd", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.User u = server.store.userByTel(req.get("tel"));
				if (u == null)
					reply.fail(1, "该手机号未注册");
				else
					u.pwd = req.get("new_pwd");
			}
		});
		// ChangePasswordReq -> DefaultResp
		server.session("shipper_user_modifypwd", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				if (!req.user.pwd.equals(req.get("user_oldpwd")))
					reply.fail(1, "原密码错误");
				else
					req.user.pwd = req.get("user_newpwd");
			}
		});
		// UsrFeedbackReq -> DefaultResp
		server.session("usr_feedback", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				server.store.addFeedback(req.user, req.get("content"), req.get("type"));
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
