/*
 * Part of the backend server stand-in (BackendServer): the driver finds goods (a list filtered by from/to city and
 * sorted by distance from the phone, or a map of the goods near it), reads a goods as the shipper published it, and
 * grabs part of it for himself or one of his sub-drivers: a waybill in the store, the goods' surplus goes down.
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class DriverGoods {
	/** the map shows the goods that start within this many km of the phone */
	static final double MAP_RADIUS = 100;

	static void register(final BackendServer server) {
		// DriverFindGoodsListReq -> DriverFindGoodsListResp: a wrapper with sum (all found), the page as items
		server.session("driver_findgoods_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Goods> found = find(server.store, req, -1);
				Reply list = reply.add("list").set("sum", found.size());
				for (Store.Goods g : req.page(found))
					goods(list.add("goods"), g);
			}
		});
		// DriverFindGoodsMapReq -> DriverFindGoodsListResp: the goods that start near the phone
		server.session("driver_findgoods_map", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Goods> found = find(server.store, req, MAP_RADIUS);
				Reply list = reply.add("list").set("sum", found.size());
				for (Store.Goods g : found)
					goods(list.add("goods"), g);
			}
		});
		// DriverFindGoodsDetailReq -> DriverFindGoodsDetailResp: the first child is the goods
		server.session("driver_findgoods_detail", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g = server.store.goodsById(req.get("id"));
				if (g == null)
					reply.fail(1, "货源不存在");
				else
					goods(reply.add("goods"), g);
			}
		});
		// GetAssignedDriverListReq -> GetAssignedDriverListResp: root goodsId; the account and its sub-drivers
		// that have a certified truck (id, named, carNumber)
		server.session("assignedDriverList", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				reply.set("goodsId", req.get("goodsId"));
				for (Store.User u : drivers(server.store, req.user)) {
					reply.add("driver").set("id", u.id).set("named", u.name)
							.set("carNumber", truck(server.store, u).plate);
				}
			}
		});
		// DriverFindgoodsGrabReq -> DefaultResp: goodsId, grabSingleDriver_id, payPWD (MD5), amount
		server.session("driver_findgoods_grab", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store store = server.store;
				Store.Goods g = store.goodsById(req.get("goodsId"));
				Store.User driver = store.userById(req.get("grabSingleDriver_id"));
				double amount;
				try {
					amount = Double.parseDouble(req.get("amount"));
				} catch (NumberFormatException e) {
					amount = 0;
				}
				synchronized (store) {
					if (g == null || g.free || !g.paid || g.state != 1)
						reply.fail(1, "该货源不可抢单");
					else if (driver == null || !drivers(store, req.user).contains(driver))
						reply.fail(1, "请选择有认证车辆的司机");
					else if (!Wallet.payPassword(req.user, req.get("payPWD"), reply))
						return;
					else if (amount <= 0)
						reply.fail(1, "请输入正确的抢单数量");
					else if (amount > g.surplus)
						reply.fail(1, "抢单数量超过货物余量(" + Shipments.plain(g.surplus) + ")");
					else
						store.addWaybill(g, driver, truck(store, driver), amount);
				}
			}
		});
	}

	/** the goods open to trucks (paid, running, some left; with flag 1 the free goods too), filtered by from/to
	 * city, nearest to the phone first (newest first while the phone has no position); radius in km, or -1 */
	static List<Store.Goods> find(Store store, Request req, double radius) {
		String from = req.get("fromCity"), to = req.get("toCity");
		boolean withFree = "1".equals(req.get("flag"));
		final double[] phone = position(req.get("iLatitude"), req.get("iLongitude"));
		List<Store.Goods> found = new ArrayList<Store.Goods>();
		synchronized (store) {
			for (Store.Goods g : store.goods) {
				boolean open = g.free ? withFree : g.paid && g.surplus > 0;
				if (open && g.state == 1 && (g.startAddress + g.startDetailAddress).contains(from)
						&& (g.endAddress + g.endDetailAddress).contains(to)
						&& (radius < 0 || phone != null
								&& km(phone[0], phone[1], g.startLatitude, g.startLongitude) <= radius))
					found.add(0, g);
			}
		}
		if (phone != null)
			Collections.sort(found, new Comparator<Store.Goods>() {
				@Override
				public int compare(Store.Goods a, Store.Goods b) {
					return Double.compare(km(phone[0], phone[1], a.startLatitude, a.startLongitude),
							km(phone[0], phone[1], b.startLatitude, b.startLongitude));
				}
			});
		return found;
	}

	/** one goods, under the names of both its parsers (list: goodWeight, cardType, unloadTime; detail:
	 * goodsWeight, carType, unLoadTime; protocol.md §3 slip 9) */
	static void goods(Reply r, Store.Goods g) {
		String weight = Shipments.plain(g.weight), left = Shipments.plain(g.surplus);
		r.set("id", g.id).set("flag", g.free ? 1 : 0).set("genre", g.genre)
				.set("shipperName", g.owner.name).set("shipperTel", g.owner.tel)
				.set("shipperIconUrl", g.owner.headUrl).set("isAuth", g.owner.personalAuth == 4 ? 1 : 0)
				.set("shipperDate", g.date).set("releaseDate", g.date).set("create_date", g.date)
				.set("startDetailAddress", Waybills.start(g)).set("endDetailAddress", Waybills.end(g))
				.set("startLatitude", g.startLatitude).set("startLongitude", g.startLongitude)
				.set("distance", Math.round(km(g.startLatitude, g.startLongitude, g.endLatitude, g.endLongitude))
						+ "公里")
				.set("goodsType", g.goodsType).set("goodWeight", weight).set("goodsWeight", weight)
				.set("cardType", g.carType).set("carType", g.carType).set("carLength", g.carLength)
				.set("price", num(g.freightUnit)).set("estimateFreight", Shipments.plain(g.freight()))
				.set("loadPrice", g.entruckCost).set("unloadPrice", g.unloadCost).set("loadTime", g.entruckTime)
				.set("unloadTime", g.unloadTime).set("unLoadTime", g.unloadTime)
				.set("lossRate", num(g.lossRate)).set("losePrice", num(g.compensateUnit))
				// the detail shows it under its "remaining" title (text_yuhuoliang_title), the list as 余
				.set("loseWeight", left).set("yuhuoWeight", left).set("poundage", 0)
				.set("remarks", g.remarks).set("imageUrl", g.imageUrl).set("goodsPicture", g.imageUrl);
	}

	/** the account and its sub-drivers that drive a certified truck */
	static List<Store.User> drivers(Store store, Store.User account) {
		List<Store.User> drivers = new ArrayList<Store.User>();
		for (Store.User u : store.users())
			if ((u == account || u.parent == account && u.state == Store.SUB_DRIVER) && truck(store, u) != null)
				drivers.add(u);
		return drivers;
	}

	/** the certified truck a driver drives: a sub-driver's own, else the first of his that is approved */
	static Store.Car truck(Store store, Store.User driver) {
		if (driver.car != null)
			return driver.car.status == 4 ? driver.car : null;
		synchronized (store) {
			for (Store.Car c : store.cars)
				if (c.driver == driver && c.status == 4)
					return c;
		}
		return null;
	}

	/** "lat,lng" as numbers, or null while the phone has no position */
	static double[] position(String lat, String lng) {
		try {
			double[] p = { Double.parseDouble(lat), Double.parseDouble(lng) };
			return p[0] == 0 && p[1] == 0 ? null : p;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** the great-circle distance in km */
	static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** a float as the app shows it: 2.5 rather than 2.5000000, 30 rather than 30.0 */
	static String num(float f) {
		return Shipments.plain(Double.parseDouble(String.valueOf(f)));
	}
}
