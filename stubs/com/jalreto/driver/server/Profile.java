/*
 * Part of the backend server stand-in (BackendServer): a user's own profile (avatar, nickname, QQ), which the next
 * log-in returns, and the messages the platform sends him (Store.addMessage).
 */
package com.jalreto.driver.server;

class Profile {
	static void register(final BackendServer server) {
		// UpdateIconReq (the picture as the file) -> ChangeIconResp: head_url, where the picture is served
		server.session("shipper_head_Img_pic", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				if (req.file == null) {
					reply.fail(1, "请选择头像图片");
					return;
				}
				req.user.headUrl = server.savePicture(req.file);
				reply.set("head_url", req.user.headUrl);
			}
		});
		// UpdateNickNameReq -> ChangeInfoResp
		server.session("shipper_update_petName", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				if (req.get("petName").trim().isEmpty()) {
					reply.fail(1, "昵称不能为空");
					return;
				}
				req.user.name = req.get("petName");
			}
		});
		// UpdateQQReq -> ChangeInfoResp
		server.session("shipper_user_modifyqq", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				req.user.qq = req.get("qq");
			}
		});
		// GetMessageListReq (type 1: the user's own) -> GetMessageListResp: one child per message, newest first
		server.session("mobile_noticeList_geren", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				synchronized (server.store) {
					for (int i = server.store.messages.size() - 1; i >= 0; i--) {
						Store.Message m = server.store.messages.get(i);
						if (m.user == req.user)
							reply.add("i").set("id", m.id).set("title", m.title).set("datetime", m.date)
									.set("description", m.description).set("icon", m.icon).set("url", m.url)
									.set("isread", m.read ? 1 : 0).set("type", m.type);
					}
				}
			}
		});
	}
}
