/*
 * Part of the backend server stand-in (BackendServer): a shipper's sub-accounts (loaders and receivers, accounts of
 * their own that log in to their own screens) and follows between shippers and drivers. The platform's drivers
 * follow shippers outside this app (Store.follow).
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.List;

class SubAccounts {
	/** the kind of a sub-account by its state, as the add screen names it */
	static final String[] KINDS = { "", "", "司机", "", "装车员", "收货员" };

	static void register(final BackendServer server) {
		// AddUserManageReq (petName, user_tel, user_pwd, userState; the driver's copy carId) -> AddUserManageResp
		server.session("add_user_manage", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				synchronized (server.store) {
					if (server.store.userByTel(req.get("user_tel")) != null) {
						reply.fail(1, "该手机号已注册");
						return;
					}
					Store.User u = server.store.addUser(req.get("user_tel"), req.get("user_pwd"), req.get("petName"),
							Integer.parseInt(req.get("userState")));
					u.parent = req.user;
					if (!req.get("carId").isEmpty()) {
						u.state = Store.SUB_DRIVER;
						u.car = server.store.carById(req.get("carId"));
					}
				}
			}
		});
		// GetUserManageReq (startId, sum) -> GetUserManageResp: items id, name, phoneNum, type (the kind's name)
		server.session("get_user_manage", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.User> mine = new ArrayList<Store.User>();
				for (Store.User u : server.store.users())
					if (u.parent == req.user)
						mine.add(u);
				for (Store.User u : req.page(mine))
					reply.add("i").set("id", u.id).set("name", u.name).set("phoneNum", u.tel).set("type", KINDS[u.state]);
			}
		});
		// GetMyFollowListReq -> GetMyFollowListResp: the drivers this shipper follows
		server.session("owner_focus_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				for (Store.User driver : new ArrayList<Store.User>(req.user.follows))
					driver(server.store, driver, reply);
			}
		});
		// GetFollowMeReq -> GetFollowMeResp: the drivers who follow this shipper
		server.session("focus_owner_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				for (Store.User driver : server.store.users())
					if (driver.follows.contains(req.user))
						driver(server.store, driver, reply);
			}
		});
	}

	/** a follow list's row: id, isName (driver certified), isCar (a truck certified), name, plate, driver_url_img, star */
	private static void driver(Store store, Store.User driver, Reply reply) {
		Store.Car car = driver.car;
		boolean carCertified = car != null && car.status == 4;
		for (Store.Car c : store.cars)
			if (c.driver == driver) {
				if (car == null)
					car = c;
				carCertified |= c.status == 4;
			}
		int scores = 0, comments = 0;
		for (Store.Waybill w : store.waybills)
			if (w.driver == driver && w.comment != null) {
				scores += w.score;
				comments++;
			}
		reply.add("i").set("id", driver.id).set("isName", driver.personalAuth == 4).set("isCar", carCertified)
				.set("name", driver.name).set("plate", car == null ? "" : car.plate).set("driver_url_img", driver.headUrl)
				.set("star", comments == 0 ? 0f : (float) scores / comments);
	}
}
