/*
 * Part of the backend server stand-in (BackendServer): the driver's own profile and reports. His phone's position
 * (kept as his last one, which the shipper's find-truck list and map read), his profile and truck completed after
 * registering, the map of his trucks where they were last, and the phone numbers he recommends to the platform with
 * the brokerage it paid him for them (Store.payBrokerage).
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.List;

class DriverProfile {
	static void register(final BackendServer server) {
		// DriverUploadllReq (iLatitude, iLongitude, addressName) -> DefaultResp
		server.session("driver_upload_ll", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				synchronized (server.store) {
					req.user.latitude = Double.parseDouble(req.get("iLatitude"));
					req.user.longitude = Double.parseDouble(req.get("iLongitude"));
					req.user.address = req.get("addressName");
				}
			}
		});
		// InfoModify (sid in its body; name, qqNo, carNoProv, carNo, carType, carLength, carWeight as the lookups
		// name them, carWithNo) -> DefaultResp: the driver's name and QQ, and his truck of that plate
		server.open("driver_user_infomodify", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.User u = server.store.userBySid(req.get("sid"));
				if (u == null) {
					reply.fail(2, "登录已失效，请重新登录");
					return;
				}
				synchronized (server.store) {
					u.name = req.get("name");
					u.qq = req.get("qqNo");
					String plate = req.get("carNoProv") + req.get("carNo");
					Store.Car car = null;
					for (Store.Car c : Certification.cars(server.store, u))
						if (c.plate.equals(plate))
							car = c;
					if (car == null) {
						car = server.store.addCar(u);
						car.plate = plate;
					}
					car.typeId = id(Lookups.TYPES, req.get("carType"));
					car.lengthId = id(Lookups.LENGTHS, req.get("carLength"));
					car.capacityId = id(Lookups.CAPACITIES, req.get("carWeight"));
					car.tel = req.get("carWithNo");
				}
			}
		});
		// GetMyCarMapReq -> GetMyCarMapResp: each of the driver's trucks where it was last, with whoever drives it
		// (the sub-driver bound to it, else the driver): named, carNumber, address, latitude, longitude
		server.session("get_my_car_map", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.User> users = server.store.users();
				for (Store.Car c : Certification.cars(server.store, req.user)) {
					Store.User at = req.user;
					for (Store.User u : users)
						if (u.parent == req.user && u.car == c)
							at = u;
					if (at.latitude != 0 || at.longitude != 0)
						reply.add("i").set("named", at.name).set("carNumber", c.plate).set("address", at.address)
								.set("latitude", at.latitude).set("longitude", at.longitude);
				}
			}
		});
		// RecommendReq (tel: one or more numbers, comma-separated; state) -> DefaultResp
		server.session("driver_recommend", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				String[] tels = req.get("tel").split(",");
				for (String tel : tels)
					if (!tel.trim().matches("1\\d{10}")) {
						reply.fail(1, "手机号码格式不正确");
						return;
					}
				synchronized (server.store) {
					for (String tel : tels)
						if (recommendation(server.store, req.user, tel.trim()) == null) {
							Store.Recommendation r = new Store.Recommendation();
							r.by = req.user;
							r.tel = tel.trim();
							r.date = Store.now();
							server.store.recommendations.add(r);
						}
				}
			}
		});
		// GetMyBrokerageReq (state) -> GetBrokerageListResp: each number recommended: nickname (once registered),
		// tel, total_order (his waybills, as a driver or as a shipper), money (the brokerage paid)
		server.session("driver_recommend_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Recommendation> mine = new ArrayList<Store.Recommendation>();
				synchronized (server.store) {
					for (Store.Recommendation r : server.store.recommendations)
						if (r.by == req.user)
							mine.add(r);
				}
				for (Store.Recommendation r : mine) {
					Store.User u = server.store.userByTel(r.tel);
					int orders = 0;
					for (Store.Waybill w : new ArrayList<Store.Waybill>(server.store.waybills))
						if (u != null && (w.driver == u || w.goods.owner == u))
							orders++;
					reply.add("i").set("nickname", u == null ? "" : u.name).set("tel", r.tel).set("total_order", orders)
							.set("money", Shipments.money(r.brokerage));
				}
			}
		});
	}

	/** the id (1-based) of a reference table's entry by its text, "" when it has none */
	private static String id(String[] table, String text) {
		for (int i = 0; i < table.length; i++)
			if (table[i].equals(text))
				return String.valueOf(i + 1);
		return "";
	}

	/** the recommendation of that number by that driver, or null */
	private static Store.Recommendation recommendation(Store store, Store.User by, String tel) {
		for (Store.Recommendation r : store.recommendations)
			if (r.by == by && r.tel.equals(tel))
				return r;
		return null;
	}
}
