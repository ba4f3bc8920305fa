/*
 * Part of the backend server stand-in (BackendServer): a shipper's goods (paid, unpaid and free ones in one store):
 * publishing and editing them, the loaders and receivers to choose, the shipments and free-goods lists, the goods
 * detail, paying the freight from the balance with the pay password (a line in the money record), adding to a
 * paid goods, deleting a free one.
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Shipments {
	/** the lists a GetPaidListResp reads */
	private static final int UNPAID = 0, PAID = 1, FREE = 2, OTHERS_FREE = 3;

	static void register(final BackendServer server) {
		final Store store = server.store;
		// GetUserListReq -> GetUserListResp: root state, id; items id, tel, nickName: the shipper's loaders (state 0)
		// or receivers (state 1)
		server.session("shipper_goods_toGoodsAdd", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				int state = "0".equals(req.get("state")) ? Store.LOADER : Store.RECEIVER;
				reply.set("state", req.get("state")).set("id", req.get("id"));
				for (Store.User u : store.users())
					if (u.parent == req.user && u.state == state)
						reply.add("i").set("id", u.id).set("tel", u.tel).set("nickName", u.name);
			}
		});
		// SendGoodsReq -> SendGoodsResp: id; a new goods, or (goodsId) the update of an unpaid one
		server.session("shipper_goods_submit", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g;
				if (req.get("goodsId").isEmpty()) {
					g = store.addGoods(req.user);
				} else {
					g = store.goodsById(req.get("goodsId"));
					if (g == null || g.owner != req.user) {
						reply.fail(1, "货源不存在");
						return;
					}
					if (g.paid) {
						reply.fail(1, "已支付的货源不能修改");
						return;
					}
				}
				g.startAddress = req.get("startAddress");
				g.startDetailAddress = req.get("startDetailAddress");
				g.endAddress = req.get("endAddress");
				g.endDetailAddress = req.get("endDetailAddress");
				g.startLatitude = number(req.get("startLatitude"));
				g.startLongitude = number(req.get("startLongitude"));
				g.endLatitude = number(req.get("endLatitude"));
				g.endLongitude = number(req.get("endLongitude"));
				g.loader = store.userById(req.get("loadUserId"));
				g.receiver = store.userById(req.get("recevUserId"));
				g.carLengthId = req.get("carLength");
				g.carLength = texts(Lookups.LENGTHS, g.carLengthId);
				g.carTypeId = req.get("carType");
				g.carType = texts(Lookups.TYPES, g.carTypeId);
				g.goodsType = req.get("goodsType");
				g.entruckCost = req.get("entruckCost");
				g.unloadCost = req.get("unloadCost");
				g.entruckTime = req.get("entruckTime");
				g.unloadTime = req.get("unloadTime");
				g.remarks = req.get("remarks");
				g.weight = number(req.get("weight"));
				g.surplus = g.weight;
				g.freightUnit = (float) number(req.get("freightUnit"));
				g.compensateUnit = (float) number(req.get("compensateUnit"));
				g.lossRate = (float) number(req.get("lossRate"));
				g.free = "1".equals(req.get("isMianfei"));
				g.tuijian = "1".equals(req.get("isTuijian"));
				g.baozhengjin = "1".equals(req.get("isBaozhengjin"));
				g.genre = (int) number(req.get("genre"));
				if (req.file != null)
					g.imageUrl = server.savePicture(req.file);
				reply.set("id", g.id);
			}
		});
		// GetGoodsDetailReq -> GetGoodsDetailResp: the goods as the first child
		server.session("shipper_goods_details", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g = store.goodsById(req.get("id"));
				if (g == null) {
					reply.fail(1, "货源不存在");
					return;
				}
				reply.add("goods").set("id", g.id).set("startAddress", g.startAddress)
						.set("startDetailAddress", g.startDetailAddress).set("endAddress", g.endAddress)
						.set("endDetailAddress", g.endDetailAddress).set("startLatitude", g.startLatitude)
						.set("startLongitude", g.startLongitude).set("endLatitude", g.endLatitude)
						.set("endLongitude", g.endLongitude).set("loadUserId", g.loader == null ? "" : g.loader.id)
						.set("loadUserTel", g.loader == null ? "" : g.loader.tel)
						.set("loadUserNickName", g.loader == null ? "" : g.loader.name)
						.set("recevUserId", g.receiver == null ? "" : g.receiver.id)
						.set("recevUserTel", g.receiver == null ? "" : g.receiver.tel)
						.set("recevUserNickName", g.receiver == null ? "" : g.receiver.name)
						.set("recevTel", g.receiver == null ? "" : g.receiver.tel).set("carLengthId", g.carLengthId)
						.set("carLength", g.carLength).set("carTypeId", g.carTypeId).set("carType", g.carType)
						.set("goodsType", g.goodsType).set("weight", weight(g, g.weight))
						.set("real_amount", weight(g, g.surplus)).set("entruckCost", g.entruckCost)
						.set("unloadCost", g.unloadCost).set("entruckTime", g.entruckTime)
						.set("unloadTime", g.unloadTime).set("freightUnit", g.freightUnit)
						.set("compensateUnit", g.compensateUnit).set("lossRate", g.lossRate)
						.set("total", money(g.freight())).set("remarks", g.remarks).set("imageUrl", g.imageUrl)
						.set("isPaid", g.paid ? 1 : 0).set("isMianfei", g.free ? 1 : 0).set("flag", g.free ? 1 : 0)
						.set("isTuijian", g.tuijian ? 1 : 0).set("isBaozhengjin", g.baozhengjin ? 1 : 0)
						.set("goodsState", state(g)).set("deliveryTime", g.date).set("genre", g.genre);
			}
		});
		// GoPaidSelectReq -> GoPaidSelectResp: id, balance, paymentAmount (the freight of an unpaid goods)
		server.session("shipper_goods_pay_select", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g = unpaid(store, req, reply);
				if (g == null)
					return;
				reply.set("id", g.id).set("balance", money(req.user.balance)).set("paymentAmount", money(g.freight()));
			}
		});
		// GoPaidReq (id, paymentPass) -> GoPaidResp: the freight paid from the balance; the goods is paid
		server.session("shipper_goods_pay", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g = unpaid(store, req, reply);
				if (g == null)
					return;
				if (pay(store, req.user, req.get("paymentPass"), g.freight(), "支付运费", reply))
					g.paid = true;
			}
		});
		// AddGoodsSelectReq (id, weight) -> AddGoodsSelectResp: id, weight, balance, paymentAmount (the freight of
		// the weight added to a paid goods)
		server.session("mobile_gotoAddRestGoods", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g = own(store, req, reply);
				if (g == null)
					return;
				double weight = number(req.get("weight"));
				reply.set("id", g.id).set("weight", plain(weight)).set("balance", money(req.user.balance))
						.set("paymentAmount", money(weight * g.freightUnit));
			}
		});
		// PaidAddGoodsReq (id, weight, paymentAmount, paidPass) -> GoPaidResp: the weight added to the paid goods,
		// its freight paid from the balance
		server.session("mobile_AddRestGoods", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g = own(store, req, reply);
				if (g == null)
					return;
				double weight = number(req.get("weight"));
				if (pay(store, req.user, req.get("paidPass"), weight * g.freightUnit, "补货支付运费", reply)) {
					g.weight += weight;
					g.surplus += weight;
				}
			}
		});
		// DeleteMianfeiReq (id) -> DefaultResp: the shipper's free goods is gone
		server.session("deleteFreeGoods", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Goods g = own(store, req, reply);
				if (g == null)
					return;
				synchronized (store) {
					store.goods.remove(g);
				}
			}
		});
		// GetUnpaidListReq, GetPaidListReq, GetMianFeiListReq (±isAll) -> GetPaidListResp
		server.session("shipper_goods_unpaid_list", list(store, UNPAID));
		server.session("shipper_goods_paid_list", list(store, PAID));
		server.session("shipper_goods_free_list", list(store, FREE));
		server.session("shipper_searchOtherFreeGoods", list(store, OTHERS_FREE));
	}

	/** the shipper's goods of one list, newest first, a page of them: GetPaidListResp (items in one wrapper) */
	private static BackendServer.Action list(final Store store, final int which) {
		return new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Goods> all = new ArrayList<Store.Goods>();
				synchronized (store) {
					for (Store.Goods g : store.goods) {
						boolean mine = g.owner == req.user;
						if (which == UNPAID ? mine && !g.free && !g.paid
								: which == PAID ? mine && !g.free && g.paid
										: which == FREE ? mine && g.free : !mine && g.free)
							all.add(0, g);
					}
				}
				Reply list = reply.add("list");
				for (Store.Goods g : req.page(all))
					list.add("i").set("id", g.id).set("startDetailAddress", g.startAddress + g.startDetailAddress)
							.set("endDetailAddress", g.endAddress + g.endDetailAddress).set("goodsType", g.goodsType)
							.set("weight", weight(g, g.weight)).set("carLength", g.carLength)
							.set("carType", g.carType).set("payTotal", money(g.freight())).set("remarks", g.remarks)
							.set("deliveryTime", g.date).set("goodsState", state(g)).set("isfabu", g.paid ? 1 : 0);
			}
		};
	}

	/** the user's own goods that the request names (id), or null when there is none: the reply says so */
	private static Store.Goods own(Store store, Request req, Reply reply) {
		Store.Goods g = store.goodsById(req.get("id"));
		if (g == null || g.owner != req.user)
			reply.fail(1, "货源不存在");
		return g == null || g.owner != req.user ? null : g;
	}

	/** the user's own unpaid goods that the request names (id), or null: the reply says why not */
	private static Store.Goods unpaid(Store store, Request req, Reply reply) {
		Store.Goods g = own(store, req, reply);
		if (g != null && g.paid) {
			reply.fail(1, "该货源已支付");
			return null;
		}
		return g;
	}

	/** pays an amount from the user's balance with the pay password (MD5 hex): true, or false when the reply
	 * says why not (1001: no pay password set) */
	private static boolean pay(Store store, Store.User u, String payPwd, double amount, String title, Reply reply) {
		synchronized (store) {
			if (!Wallet.payPassword(u, payPwd, reply))
				return false;
			if (u.balance < amount) {
				reply.fail(1, "余额不足，请先充值");
				return false;
			}
			u.balance -= amount;
			store.addRecord(u, amount, false, title);
			return true;
		}
	}

	/** 0 finished (stopped, or all of it grabbed), else the goods' state (1 running, 2 paused) */
	static int state(Store.Goods g) {
		return g.state == 3 || g.surplus <= 0 ? 0 : g.state;
	}

	/** a weight as the app shows it: tons, or trucks for goods counted by truck (genre 1) */
	static String weight(Store.Goods g, double amount) {
		return plain(amount) + (g.genre == 1 ? "车" : "吨");
	}

	/** 30 for 30.0, 2.5 for 2.5 */
	static String plain(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	static String money(double d) {
		return String.format(Locale.US, "%.2f", d);
	}

	/** a decimal sent as text; 0 when empty */
	static double number(String s) {
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	/** the texts of a reference table's entries by their ids ("1,3"), "不限" for none */
	static String texts(String[] table, String ids) {
		if (ids.isEmpty())
			return "不限";
		StringBuilder sb = new StringBuilder();
		for (String id : ids.split(","))
			sb.append(sb.length() > 0 ? "," : "").append(Lookups.text(table, id.trim()));
		return sb.toString();
	}
}
