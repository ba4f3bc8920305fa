/*
 * Part of the backend server stand-in (BackendServer): the shipper's waybills. The goods not yet done with their
 * counts per stage, pausing, resuming and stopping them, their loading and receiving contacts, the trucks of a goods
 * per stage, the waybills in hand / arrived / history, confirming loading and receipt, and the shipper's evaluations
 * of drivers. A loader (receiver) sub-account works on the goods it is the loader (receiver) of.
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Waybills {
	static void register(final BackendServer server) {
		final Store store = server.store;

		// GetUnconfirmedReq -> GetUnconfirmedResp: the shipper's paid goods not stopped, counts per stage
		server.session("shipper_unconfirmed_manifest_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Goods> list = new ArrayList<Store.Goods>();
				synchronized (store) {
					for (Store.Goods g : store.goods)
						if (g.owner == req.user && g.paid && g.state != 3)
							list.add(g);
				}
				Collections.reverse(list);
				for (Store.Goods g : req.page(list)) {
					int[] n = new int[5];
					for (Store.Waybill w : waybills(store, g))
						n[w.stage]++;
					reply.add("i").set("id", g.id).set("carType", g.carType).set("distance", distance(g))
							.set("startDetailAddress", start(g)).set("endDetailAddress", end(g))
							.set("goodsState", g.state).set("goodsType", g.goodsType)
							.set("grabOneNumber", n[0] + n[1] + n[2] + n[3] + n[4]).set("unloadNumber", n[0] + n[1])
							.set("loadingNumber", n[2] + n[3]).set("okNumber", n[4]).set("remarks", g.remarks)
							.set("surplus", num(g.surplus)).set("deliveryTime", g.entruckTime)
							.set("weight", num(g.weight)).set("loadUserTel", g.loader == null ? "" : g.loader.tel)
							.set("loadUserNickName", g.loader == null ? "" : g.loader.name)
							.set("recevUserTel", g.receiver == null ? "" : g.receiver.tel)
							.set("recevUserNickName", g.receiver == null ? "" : g.receiver.name);
				}
			}
		});
		// PauseGoodsReq, ResumeGoodsReq -> PauseGoodsResp, ResumeGoodsResp (id); StopGoodsReq -> StopGoodsResp
		// (returnAmount: the freight of what no truck grabbed goes back to the shipper's balance)
		server.session("shipper_manifest_pause", new GoodsState(store, 2));
		server.session("shipper_manifest_resume", new GoodsState(store, 1));
		server.session("shipper_manifest_stop", new GoodsState(store, 3));

		// SetWayBillGoodsAdminReq (userNickName) -> SetWayBillGoodsAdminResp (nickName, slip 2)
		server.session("shipper_goods_GoodsUpdateOptUser", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g = store.goodsById(req.get("id"));
				Store.User u = store.userById(req.get("userId"));
				boolean load = "0".equals(req.get("state"));
				if (g == null || g.owner != req.user || u == null || u.parent != req.user
						|| u.state != (load ? Store.LOADER : Store.RECEIVER)) {
					reply.fail(1, "请选择您的" + (load ? "装货人" : "收货人"));
					return;
				}
				if (load)
					g.loader = u;
				else
					g.receiver = u;
				reply.set("state", req.get("state")).set("id", g.id).set("nickName", u.name).set("userTel", u.tel);
			}
		});

		// GetCarListReq, GetCarUnloadReq, GetCarLoadingReq, GetCarFinishReq: the trucks of goods id, all or by stage
		server.session("shipper_car_list", new TruckList(store, Store.GRABBED, Store.RECEIVED));
		server.session("shipper_unload_car_list", new TruckList(store, Store.GRABBED, Store.LOADED));
		server.session("shipper_loading_car_list", new TruckList(store, Store.IN_TRANSIT, Store.DELIVERED));
		server.session("shipper_finish_car_list", new TruckList(store, Store.RECEIVED, Store.RECEIVED));

		// GetHaveInHandReq (1), GetAlreadyCarReq (2), GetHistoryReq (3): the union of the three item shapes
		server.session("shipper_manifest_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				String state = req.get("manifestState");
				int from = "1".equals(state) ? Store.GRABBED : "2".equals(state) ? Store.IN_TRANSIT : Store.RECEIVED;
				int to = "1".equals(state) ? Store.LOADED : "2".equals(state) ? Store.DELIVERED : Store.RECEIVED;
				List<Store.Waybill> list = new ArrayList<Store.Waybill>();
				synchronized (store) {
					for (Store.Waybill w : store.waybills)
						if (w.stage >= from && w.stage <= to && (w.goods.owner == req.user
								|| w.goods.loader == req.user || w.goods.receiver == req.user))
							list.add(w);
				}
				Collections.reverse(list);
				for (Store.Waybill w : req.page(list)) {
					Store.Goods g = w.goods;
					double freight = w.stage == Store.RECEIVED ? actualFreight(w) : w.amount * g.freightUnit;
					reply.add("i").set("id", w.id).set("cartage_num", w.id).set("isApply", isApply(w))
							.set("capacity", num(w.amount)).set("carNo", car(w).plate)
							.set("carType", Lookups.text(Lookups.TYPES, car(w).typeId)).set("distance", distance(g))
							.set("driver", w.driver.name).set("driverTel", w.driver.tel).set("chezhuTel", car(w).driver.tel)
							.set("freight", Math.round(freight * 100) / 100.0)
							.set("goodsType", g.goodsType).set("remarks", g.remarks).set("startDetailAddress", start(g))
							.set("endDetailAddress", end(g)).set("weight", num(g.weight)).set("entruck", g.entruckCost)
							.set("entruckTime", g.entruckTime).set("unload", g.unloadCost).set("unloadTime", g.unloadTime)
							.set("date", w.date).set("pay_goods_img", w.unloadImg).set("actualEntrck", num(w.loadWeight))
							.set("actualUnload", num(w.unloadWeight)).set("lossRate", num(g.lossRate))
							.set("compensation", num(compensation(w)));
				}
			}
		});

		// GetLoadWeightValueReq -> GetLoadWeightValueResp: the driver's load picture and weight
		server.session("shipper_ok_loading_before", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Waybill w = waybill(store, req, req.get("id"), Store.LOADED, reply);
				if (w == null)
					return;
				reply.set("id", w.id).set("upload_goods_img", w.loadImg).set("load_amount", num(w.loadWeight))
						.set("genre", w.goods.genre);
			}
		});
		// OkLoadingReq -> OkLoadingResp: iAllow 1 in transit; 2 the load refused, the driver loads it again
		server.session("shipper_ok_loading", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Waybill w = waybill(store, req, req.get("id"), Store.LOADED, reply);
				if (w == null)
					return;
				if ("1".equals(req.get("iAllow"))) {
					w.stage = Store.IN_TRANSIT;
				} else {
					w.stage = Store.GRABBED;
					w.loadImg = "";
					w.loadWeight = 0;
				}
				reply.set("id", w.id);
			}
		});
		// GetRecevGoodsPicReq -> GetRecevGoodsPicResp: the driver's delivery picture and weight
		server.session("get_goods_pic", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Waybill w = waybill(store, req, req.get("wayBillId"), Store.DELIVERED, reply);
				if (w == null)
					return;
				reply.set("wayBillId", w.id).set("imgUrl", w.unloadImg).set("upLoad_amount", num(w.unloadWeight))
						.set("genre", w.goods.genre);
			}
		});
		// OkGoodsReq -> OkGoodsResp: iAllow 1 received (history); 2 the delivery refused, back in transit
		server.session("shipper_recev_goods", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Waybill w = waybill(store, req, req.get("id"), Store.DELIVERED, reply);
				if (w == null)
					return;
				if ("1".equals(req.get("iAllow"))) {
					w.stage = Store.RECEIVED;
				} else {
					w.stage = Store.IN_TRANSIT;
					w.unloadImg = "";
					w.unloadWeight = 0;
				}
				reply.set("id", w.id);
			}
		});

		// MyCommentReq -> MyCommentResp: the shipper's finished waybills, rated or not; id and waybillId the same
		// (slip 20: EvaluationOrderActivity sends the id as waybillId)
		server.session("owner_user_pjofme", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Waybill> list = new ArrayList<Store.Waybill>();
				synchronized (store) {
					for (Store.Waybill w : store.waybills)
						if (w.stage == Store.RECEIVED && w.goods.owner == req.user)
							list.add(w);
				}
				Collections.reverse(list);
				for (Store.Waybill w : req.page(list))
					reply.add("i").set("id", w.id).set("waybillId", w.id).set("carNo", car(w).plate)
							.set("commentState", w.comment == null ? 0 : 1)
							.set("date", w.comment == null ? w.date : w.commentDate).set("driverName", w.driver.name)
							.set("driverTel", w.driver.tel).set("startAddress", start(w.goods))
							.set("endAddress", end(w.goods)).set("commentContext", w.comment)
							.set("money", num(actualFreight(w))).set("starSum", w.score);
			}
		});
		// SubmitCommentReq -> SubmitCommentResp: score and text for a finished waybill, kept for its driver
		server.session("owner_user_mypj", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Waybill w = store.waybillById(req.get("waybillId"));
				if (w == null || w.goods.owner != req.user || w.stage != Store.RECEIVED) {
					reply.fail(1, "运单不存在");
					return;
				}
				if (w.comment != null) {
					reply.fail(1, "该运单已评价");
					return;
				}
				w.score = (int) Float.parseFloat(req.get("score"));
				w.comment = req.get("context");
				w.commentDate = Store.now();
			}
		});
	}

	/** pause (2), resume (1) or stop (3) a goods of the shipper's */
	static class GoodsState implements BackendServer.Action {
		private final Store store;
		private final int state;

		GoodsState(Store store, int state) {
			this.store = store;
			this.state = state;
		}

		@Override
		public void handle(Request req, Reply reply) {
			Store.Goods g = store.goodsById(req.get("id"));
			if (g == null || g.owner != req.user || g.state == 3) {
				reply.fail(1, "货源不存在或已终止");
				return;
			}
			g.state = state;
			reply.set("id", g.id);
			if (state == 3) {
				double refund = g.surplus * g.freightUnit;
				if (g.paid && refund > 0) {
					synchronized (store) {
						g.owner.balance += refund;
					}
					store.addRecord(g.owner, refund, true, "货源终止退款");
				} else {
					refund = 0;
				}
				reply.set("returnAmount", Math.round(refund * 100) / 100.0);
			}
		}
	}

	/** the trucks (waybills) of goods id whose stage lies between from and to, with the weights they sum to */
	static class TruckList implements BackendServer.Action {
		private final Store store;
		private final int from, to;

		TruckList(Store store, int from, int to) {
			this.store = store;
			this.from = from;
			this.to = to;
		}

		@Override
		public void handle(Request req, Reply reply) {
			Store.Goods g = store.goodsById(req.get("id"));
			if (g == null || g.owner != req.user) {
				reply.fail(1, "货源不存在");
				return;
			}
			List<Store.Waybill> list = new ArrayList<Store.Waybill>();
			double amount = 0, loaded = 0, unloaded = 0;
			for (Store.Waybill w : waybills(store, g)) {
				String day = w.date.length() >= 10 ? w.date.substring(0, 10) : w.date;
				if (w.stage < from || w.stage > to || req.get("startData").length() > 0
						&& (day.compareTo(req.get("startData")) < 0 || day.compareTo(req.get("stopData")) > 0))
					continue;
				list.add(w);
				amount += w.amount;
				loaded += w.loadWeight;
				unloaded += w.unloadWeight;
			}
			// the list's first figure: the weight grabbed; loaded trucks: the weight loaded; finished: delivered
			reply.set("sum", list.size()).set("amount_weight",
					num(from == Store.IN_TRANSIT ? loaded : from == Store.RECEIVED ? unloaded : amount))
					.set("shiji_weight", num(loaded)).set("loading_weight", num(loaded));
			// distance: metres from the shipper's phone to the driver's last position, 0 when either is unknown
			double[] here = DriverGoods.position(req.get("latitude"), req.get("longitude"));
			for (Store.Waybill w : req.page(list)) {
				Store.User d = w.driver;
				int deals = 0;
				for (Store.Waybill other : waybills(store, null))
					if (other.driver == d)
						deals++;
				reply.add("i").set("id", w.id).set("carAddress", d.address).set("latitude", d.latitude)
						.set("longitude", d.longitude).set("distance", here == null || d.latitude == 0 && d.longitude == 0
								? 0 : Math.round(DriverGoods.km(here[0], here[1], d.latitude, d.longitude) * 1000))
						.set("carLength", Lookups.text(Lookups.LENGTHS, car(w).lengthId)).set("carNo", car(w).plate)
						.set("carType", Lookups.text(Lookups.TYPES, car(w).typeId)).set("driverName", d.name)
						.set("carTel", d.tel).set("driverHeadUrl", d.headUrl).set("pay_goods_img", w.unloadImg)
						.set("isAuthCar", car(w).status == 4 ? 1 : 0).set("isAuthName", d.personalAuth == 4 ? 1 : 0)
						.set("isLoading", w.stage <= Store.LOADED ? 1 : w.stage <= Store.DELIVERED ? 2 : 3)
						.set("contactSum", deals).set("amount_driver", num(w.amount))
						.set("loading_amount", num(w.loadWeight));
			}
		}
	}

	/** the waybill waiting for the loading (LOADED) or receipt (DELIVERED) check, if the user is its goods'
	 * shipper or, by that stage, its loader or receiver */
	static Store.Waybill waybill(Store store, Request req, String id, int stage, Reply reply) {
		Store.Waybill w = store.waybillById(id);
		boolean loading = stage == Store.LOADED;
		if (w == null || w.goods.owner != req.user && (loading ? w.goods.loader : w.goods.receiver) != req.user) {
			reply.fail(1, "运单不存在");
			return null;
		}
		if (w.stage != stage) {
			reply.fail(1, loading ? "司机尚未上传装货照片和重量" : "司机尚未确认交货");
			return null;
		}
		return w;
	}

	/** the waybills of goods g, or (null) all */
	static List<Store.Waybill> waybills(Store store, Store.Goods g) {
		List<Store.Waybill> list = new ArrayList<Store.Waybill>();
		synchronized (store) {
			for (Store.Waybill w : store.waybills)
				if (g == null || w.goods == g)
					list.add(w);
		}
		return list;
	}

	/** the waybill's truck; a grab recorded without one stands for the driver's own, not yet described */
	static Store.Car car(Store.Waybill w) {
		if (w.car != null)
			return w.car;
		Store.Car c = new Store.Car();
		c.driver = w.driver;
		return c;
	}

	/** 5: the load picture waits for the loading check; 4: the delivery picture waits for the receipt check */
	static int isApply(Store.Waybill w) {
		return w.stage == Store.LOADED ? 5 : w.stage == Store.DELIVERED ? 4 : 0;
	}

	/** what a loss beyond the goods' loss rate (%) costs the driver */
	static double compensation(Store.Waybill w) {
		double loss = w.loadWeight - w.unloadWeight - w.loadWeight * w.goods.lossRate / 100;
		return w.stage == Store.RECEIVED && loss > 0 ? loss * w.goods.compensateUnit : 0;
	}

	/** the freight of the weight loaded, less the compensation */
	static double actualFreight(Store.Waybill w) {
		return w.loadWeight * w.goods.freightUnit - compensation(w);
	}

	/** the goods' start and end as the lists show them: the area, then the detail (unless it holds the area) */
	static String start(Store.Goods g) {
		return g.startDetailAddress.startsWith(g.startAddress) ? g.startDetailAddress
				: g.startAddress + g.startDetailAddress;
	}

	static String end(Store.Goods g) {
		return g.endDetailAddress.startsWith(g.endAddress) ? g.endDetailAddress : g.endAddress + g.endDetailAddress;
	}

	/** the goods' distance from start to end, in km */
	static String distance(Store.Goods g) {
		return Math.round(DriverGoods.km(g.startLatitude, g.startLongitude, g.endLatitude, g.endLongitude)) + "公里";
	}

	/** a weight or amount as the lists show it: 10 rather than 10.0, to the cent */
	static String num(double d) {
		return Shipments.plain(Math.round(d * 100) / 100.0);
	}
}
