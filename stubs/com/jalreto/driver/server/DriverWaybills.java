/*
 * Part of the backend server stand-in (BackendServer): the driver's waybills, as the driver version's screens ask
 * for them: which page to show, the grabbed ones (to load), the loaded ones (to deliver), the deliveries with the
 * delivery picture and weight and their confirmation. A driver sees the waybills he drives and those of his trucks.
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class DriverWaybills {
	static void register(final BackendServer server) {
		final Store store = server.store;

		// GetWayBillTypeReq -> GetWayBillTypeResp: cartage_status 2 loaded ones to deliver, 1 grabbed ones to load,
		// 0 none; always present (slip 19: the screen parses it before it looks at rc)
		server.session("checkCartageStatusForDriver", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				int status = 0;
				for (Store.Waybill w : waybills(store, req.user, Store.GRABBED, Store.IN_TRANSIT))
					status = Math.max(status, w.stage == Store.GRABBED ? 1 : 2);
				reply.set("cartage_status", status);
			}
		});
		// Driver_order_grabReq -> Driver_order_grab_listResp; Driver_order_loadReq -> Driver_order_load_listResp;
		// Driver_order_delivery_listReq -> Driver_order_delivery_listResp
		server.session("driver_order_grab", new Orders(store, Store.GRABBED, Store.GRABBED));
		server.session("driver_order_load", new Orders(store, Store.LOADED, Store.IN_TRANSIT));
		server.session("driver_order_delivery_list", new Orders(store, Store.IN_TRANSIT, Store.RECEIVED));

		// ApplyGoodsPicReq (file, weight) -> DefaultResp: the delivery picture kept and the weight delivered
		server.session("driver_apply_goods_pic", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Waybill w = delivering(store, req, reply);
				if (w == null)
					return;
				if (req.file == null) {
					reply.fail(1, "请上传交货磅单照片");
					return;
				}
				if (req.get("weight").isEmpty() && w.goods.genre == 0) {
					reply.fail(1, "请填写实际交货量");
					return;
				}
				w.unloadImg = server.savePicture(req.file);
				w.unloadWeight = req.get("weight").isEmpty() ? w.loadWeight : Double.parseDouble(req.get("weight"));
			}
		});
		// Driver_confirm_deliveryReq -> DefaultResp: delivered, the shipper (or receiver) checks it
		server.session("driver_confirm_delivery", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Waybill w = delivering(store, req, reply);
				if (w == null)
					return;
				if (w.unloadImg.isEmpty()) {
					reply.fail(1, "请先上传交货磅单照片");
					return;
				}
				w.stage = Store.DELIVERED;
			}
		});
	}

	/** the driver's waybills whose stage lies between from and to, in the union of the three list shapes */
	static class Orders implements BackendServer.Action {
		private final Store store;
		private final int from, to;

		Orders(Store store, int from, int to) {
			this.store = store;
			this.from = from;
			this.to = to;
		}

		@Override
		public void handle(Request req, Reply reply) {
			List<Store.Waybill> list = waybills(store, req.user, from, to);
			Collections.reverse(list);
			for (Store.Waybill w : req.page(list)) {
				Store.Goods g = w.goods;
				double freight = w.stage == Store.RECEIVED ? Waybills.actualFreight(w) : w.amount * g.freightUnit;
				// noallowpay: 0 delivery applied for; 1 nothing to apply for; else the delivery may be applied for
				reply.add("i").set("id", w.id).set("cartage_num", w.id).set("shipperName", g.owner.name)
						.set("shipperTel", g.owner.tel).set("grabDate", w.date).set("releaseDate", g.date)
						.set("startDetailAddress", Waybills.start(g)).set("endDetailAddress", Waybills.end(g))
						.set("startLatitude", g.startLatitude).set("startLongitude", g.startLongitude)
						.set("endLatitude", g.endLatitude).set("endLongitude", g.endLongitude)
						.set("distance", Waybills.distance(g)).set("goodsType", g.goodsType)
						.set("goodsWeight", Waybills.num(g.weight)).set("carType", g.carType)
						.set("carWeight", Lookups.text(Lookups.CAPACITIES, Waybills.car(w).capacityId))
						.set("loadPrice", g.entruckCost).set("loadUnitPrice", g.entruckCost)
						.set("unloadPrice", g.unloadCost).set("unloadUnitPrice", g.unloadCost)
						.set("loadTime", g.entruckTime).set("unLoadTime", g.unloadTime)
						.set("freight", Waybills.num(freight)).set("lossRate", Waybills.num(g.lossRate))
						.set("load_amount", Waybills.num(w.loadWeight)).set("loadAmount", Waybills.num(w.loadWeight))
						.set("unloadAmount", Waybills.num(w.unloadWeight))
						.set("lossCost", Waybills.num(Waybills.compensation(w))).set("paidDeposit", 0)
						.set("depositAmount", 0).set("total", Waybills.num(freight))
						.set("noallowpay", w.stage == Store.IN_TRANSIT ? 2 : w.stage == Store.DELIVERED ? 0 : 1)
						.set("genre", g.genre).set("names", w.driver.name).set("tels", w.driver.tel)
						.set("plates", Waybills.car(w).plate);
			}
		}
	}

	/** the waybills the user drives, or of his trucks, whose stage lies between from and to */
	static List<Store.Waybill> waybills(Store store, Store.User u, int from, int to) {
		List<Store.Waybill> list = new ArrayList<Store.Waybill>();
		synchronized (store) {
			for (Store.Waybill w : store.waybills)
				if ((w.driver == u || Waybills.car(w).driver == u) && w.stage >= from && w.stage <= to)
					list.add(w);
		}
		return list;
	}

	/** the user's waybill id, in transit */
	static Store.Waybill delivering(Store store, Request req, Reply reply) {
		Store.Waybill w = store.waybillById(req.get("id"));
		if (w == null || w.driver != req.user && Waybills.car(w).driver != req.user) {
			reply.fail(1, "运单不存在");
			return null;
		}
		if (w.stage != Store.IN_TRANSIT) {
			reply.fail(1, "该运单不在运输途中");
			return null;
		}
		return w;
	}
}
