/*
 * Part of the backend server stand-in (BackendServer): a shipper finds a truck (the drivers' certified trucks at
 * their drivers' last position, by filters or by distance), reads a driver's comments, and pushes goods to a driver.
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class Trucks {
	static void register(final BackendServer server) {
		// PreciseFindCarReq -> PreciseFindCarResp: root carSum; the trucks that match the filters, nearest first, a page
		server.session("ownerFindDriver", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				String city = req.get("cityName");
				List<Store.Car> found = new ArrayList<Store.Car>();
				for (Store.Car c : trucks(server.store, req)) {
					if (!any(city) && !"全国".equals(city) && !c.driver.address.contains(city))
						continue;
					if (!any(req.get("carType")) && !req.get("carType").equals(Lookups.text(Lookups.TYPES, c.typeId)))
						continue;
					if (!any(req.get("carLength"))
							&& !req.get("carLength").equals(Lookups.text(Lookups.LENGTHS, c.lengthId).replace("米", "")))
						continue;
					if (!any(req.get("weight")) && !req.get("weight").equals(Lookups.text(Lookups.CAPACITIES, c.capacityId)))
						continue;
					if (!c.plate.contains(req.get("plate")))
						continue;
					found.add(c);
				}
				reply.set("carSum", found.size());
				for (Store.Car c : req.page(found))
					item(server.store, req, reply, c);
			}
		});
		// PreciseFindCarMapReq -> PreciseFindCarResp: the trucks within distance km of the phone (the map asks 10000
		// once located, then 100 every 30 s; the items' distance stays in metres, as the list's)
		server.session("ownerFindDriver_map", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Car> found = new ArrayList<Store.Car>();
				for (Store.Car c : trucks(server.store, req))
					if (metres(req, c.driver) <= Double.parseDouble(req.get("distance")) * 1000)
						found.add(c);
				reply.set("carSum", found.size());
				for (Store.Car c : found)
					item(server.store, req, reply, c);
			}
		});
		// CarCommentsReq -> CarCommentsResp: the comments shippers left on the driver's waybills, newest first
		server.session("user_get_driver_comment", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.User driver = server.store.userById(req.get("driver_id"));
				if (driver == null) {
					reply.fail(1, "司机不存在");
					return;
				}
				List<Store.Waybill> rated = new ArrayList<Store.Waybill>();
				for (Store.Waybill w : server.store.waybills)
					if (w.driver == driver && w.comment != null)
						rated.add(w);
				Collections.sort(rated, new Comparator<Store.Waybill>() {
					@Override
					public int compare(Store.Waybill a, Store.Waybill b) {
						return b.commentDate.compareTo(a.commentDate);
					}
				});
				for (Store.Waybill w : req.page(rated))
					reply.add("c").set("id", w.id).set("content", w.comment).set("score", w.score)
							.set("date", w.commentDate);
			}
		});
		// GetPuthGoodsListReq -> GetPuthGoodsListResp: the shipper's goods open for trucks (running, not free, weight
		// left), newest first; goods_real_amount is the freight paid (0 while unpaid)
		server.session("findOwnerGoodsList", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Goods> open = new ArrayList<Store.Goods>();
				for (Store.Goods g : server.store.goods)
					if (g.owner == req.user && g.state == 1 && !g.free && g.surplus > 0)
						open.add(0, g);
				for (Store.Goods g : req.page(open))
					reply.add("g").set("id", g.id).set("goodsType", g.goodsType).set("carType", g.carType)
							.set("depart_address", g.startAddress).set("arrival_address", g.endAddress)
							.set("deliveryTime", g.entruckTime).set("goods_all_amount", g.weight)
							.set("goods_real_amount", g.paid ? g.freight() : 0).set("cartage_price", g.freightUnit);
			}
		});
		// PuthGoods2DriverReq -> DefaultResp: the shipper's paid goods (ids, comma-separated) pushed to the driver
		server.session("mobile_pushGoods", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.User driver = server.store.userById(req.get("driver_id"));
				if (driver == null || driver.state != Store.DRIVER) {
					reply.fail(1, "司机不存在");
					return;
				}
				List<Store.Goods> pushed = new ArrayList<Store.Goods>();
				for (String id : req.get("ids").split(",")) {
					Store.Goods g = server.store.goodsById(id.trim());
					if (g == null || g.owner != req.user) {
						reply.fail(1, "货源不存在");
						return;
					}
					if (!g.paid) {
						reply.fail(1, "货源未支付，请先支付");
						return;
					}
					pushed.add(g);
				}
				for (Store.Goods g : pushed)
					if (!g.pushedTo.contains(driver))
						g.pushedTo.add(driver);
			}
		});
	}

	/** the drivers' certified trucks, nearest to the request's position first */
	private static List<Store.Car> trucks(Store store, final Request req) {
		List<Store.Car> trucks = new ArrayList<Store.Car>();
		for (Store.Car c : store.cars)
			if (c.status == 4 && c.driver != null && c.driver.state == Store.DRIVER)
				trucks.add(c);
		Collections.sort(trucks, new Comparator<Store.Car>() {
			@Override
			public int compare(Store.Car a, Store.Car b) {
				return Double.compare(metres(req, a.driver), metres(req, b.driver));
			}
		});
		return trucks;
	}

	/** a filter left open: empty, or "不限" (unlimited) */
	private static boolean any(String value) {
		return value.isEmpty() || "不限".equals(value);
	}

	/** a truck in the union of what the list and map read (PreciseFindCarResp); id is its driver's */
	private static void item(Store store, Request req, Reply reply, Store.Car c) {
		Store.User d = c.driver;
		int deals = 0;
		for (Store.Waybill w : store.waybills)
			if (w.driver == d)
				deals++;
		reply.add("car").set("id", d.id).set("name", d.name).set("driver_phone", d.tel).set("plate", c.plate)
				.set("chexing", Lookups.text(Lookups.TYPES, c.typeId)).set("chechang", Lookups.text(Lookups.LENGTHS, c.lengthId))
				.set("weight", Lookups.text(Lookups.CAPACITIES, c.capacityId)).set("status", c.status)
				.set("address", d.address).set("iLatitude", d.latitude).set("iLongitude", d.longitude)
				.set("distance", Math.round(metres(req, d))).set("contactSum", deals).set("car_head_url", d.headUrl)
				.set("drive_cedula_img", c.imgs[0]);
	}

	/** the distance in metres from the request's position (iLatitude, iLongitude) to the driver's last one */
	private static double metres(Request req, Store.User d) {
		return DriverGoods.km(Shipments.number(req.get("iLatitude")), Shipments.number(req.get("iLongitude")),
				d.latitude, d.longitude) * 1000;
	}
}
