/*
 * Part of the backend server stand-in (BackendServer): a user's wallet: the balance, top-ups (a trade number for
 * the payment service; the payment provider's notice credits them: Store.chargePaid), withdrawals to a bank card,
 * the money record, the pay password and requests to reset it, bank cards. The banks are the platform's reference
 * table, numbered as the app's Const.BANK_LIST numbers them.
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Wallet {
	/** the banks by id (1..17) */
	static final String[] BANKS = { "", "中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行",
			"中国民生银行", "中信银行", "中国光大银行", "兴业银行", "浦发银行", "广发银行", "华夏银行", "中国邮政储蓄银行", "北京银行",
			"上海银行", "江苏银行" };

	static void register(final BackendServer server) {
		// GetBalanceReq -> GetBalanceResp: root owner_balance
		server.session("select_balance_owner", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				reply.set("owner_balance", Shipments.money(req.user.balance));
			}
		});
		// GetDepositOrderIDReq (paymethod, amount) -> GetDepostiOrderIDResp: root applicanmoneyCode, the trade number
		server.session("mobile_charge", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				double amount = Double.parseDouble(req.get("amount"));
				if (amount <= 0) {
					reply.fail(1, "充值金额有误");
					return;
				}
				Store.Charge c = server.store.addCharge(req.user, amount, Integer.parseInt(req.get("paymethod")));
				reply.set("applicanmoneyCode", c.tradeNo);
			}
		});
		// UndepositReq (amount, bankid: the card's id, payPWD: MD5) -> DefaultResp; 1001: no pay password set
		server.session("mobile_tixian", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.User u = req.user;
				double amount = Double.parseDouble(req.get("amount"));
				synchronized (server.store) {
					Store.BankCard card = card(server.store, u, req.get("bankid"));
					if (!payPassword(u, req.get("payPWD"), reply))
						return;
					if (card == null)
						reply.fail(1, "请选择要提现的银行卡");
					else if (amount <= 0)
						reply.fail(1, "提现金额有误");
					else if (amount > u.balance)
						reply.fail(1, "余额不足");
					else {
						u.balance -= amount;
						String num = card.cardNum;
						server.store.addRecord(u, amount, false,
								"提现至" + BANKS[card.bankId] + "(尾号" + num.substring(Math.max(0, num.length() - 4)) + ")");
					}
				}
			}
		});
		// GetMoneyRecordListReq (startId, sum) -> GetMoneyRecordListResp: items id, amount, status (1 income), title,
		// date; newest first
		server.session("transactionList", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				List<Store.Record> mine = new ArrayList<Store.Record>();
				synchronized (server.store) {
					for (Store.Record r : server.store.records)
						if (r.user == req.user)
							mine.add(r);
				}
				Collections.reverse(mine);
				for (Store.Record r : req.page(mine))
					reply.add("i").set("id", r.id).set("amount", Shipments.money(r.amount)).set("status", r.income ? 1 : 0)
							.set("title", r.title).set("date", r.date);
			}
		});
		// CheckPayPwdIsSetedReq -> CheckPayPwdIsSetedResp: root isset 1 or 0
		server.session("checkPWD_owner_set", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				reply.set("isset", req.user.payPwd.isEmpty() ? 0 : 1);
			}
		});
		// ChangePayPasswordReq (oldpwd: MD5, "" when none was set; newpwd: MD5) -> DefaultResp
		server.session("updatePWD_owner", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				if (!req.user.payPwd.isEmpty() && !req.user.payPwd.equals(req.get("oldpwd")))
					reply.fail(1, "原支付密码错误");
				else
					req.user.payPwd = req.get("newpwd");
			}
		});
		// UpdateRestPayPassImgReq (the ID picture as the file) -> DefaultResp
		server.session("shensu_upload_pic", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				if (req.file == null) {
					reply.fail(1, "请上传身份证照片");
					return;
				}
				String url = server.savePicture(req.file);
				appeal(server.store, req.user).picture = url;
			}
		});
		// UpdateResetPayPassInfoReq (shensu_name, shensu_code) -> DefaultResp: the request goes to the staff
		server.session("shensu_addShensu", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				synchronized (server.store) {
					Store.PayPwdAppeal a = appeal(server.store, req.user);
					a.name = req.get("shensu_name");
					a.idNumber = req.get("shensu_code");
					a.date = Store.now();
				}
			}
		});
		// GetBankCardListReq -> GetBankCardListResp: items id, bankid, cardNum, account
		server.session("findCountByUserId", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				synchronized (server.store) {
					for (Store.BankCard c : server.store.bankCards)
						if (c.user == req.user)
							reply.add("i").set("id", c.id).set("bankid", c.bankId).set("cardNum", c.cardNum)
									.set("account", c.account);
				}
			}
		});
		// AddBankCardReq (bankid, cardNum, account, reservedPhone, perfectID) -> DefaultResp
		server.session("cardAdd", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				int bankId = Integer.parseInt(req.get("bankid"));
				if (bankId < 1 || bankId >= BANKS.length) {
					reply.fail(1, "请选择开户银行");
					return;
				}
				Store.BankCard c = new Store.BankCard();
				c.id = server.store.newId();
				c.user = req.user;
				c.bankId = bankId;
				c.cardNum = req.get("cardNum");
				c.account = req.get("account");
				c.phone = req.get("reservedPhone");
				synchronized (server.store) {
					server.store.bankCards.add(c);
				}
			}
		});
		// DeleteBankCardReq (id) -> DefaultResp
		server.session("deleteBankBybankId", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				synchronized (server.store) {
					if (!server.store.bankCards.remove(card(server.store, req.user, req.get("id"))))
						reply.fail(1, "银行卡不存在");
				}
			}
		});
	}

	/** the user's card with that id, or null */
	private static Store.BankCard card(Store store, Store.User u, String id) {
		for (Store.BankCard c : store.bankCards)
			if (c.user == u && c.id.equals(id))
				return c;
		return null;
	}

	/** the user's reset request not yet sent in (the picture comes first), or a new one */
	private static Store.PayPwdAppeal appeal(Store store, Store.User u) {
		synchronized (store) {
			for (Store.PayPwdAppeal a : store.appeals)
				if (a.user == u && a.date.isEmpty())
					return a;
			Store.PayPwdAppeal a = new Store.PayPwdAppeal();
			a.user = u;
			store.appeals.add(a);
			return a;
		}
	}

	/** the pay password (MD5 hex) checked against the user's: true, or false when the reply says why not (1001: none
	 * set) */
	static boolean payPassword(Store.User u, String given, Reply reply) {
		if (u.payPwd.isEmpty())
			reply.fail(1001, "您还没有设置支付密码");
		else if (!u.payPwd.equals(given))
			reply.fail(1, "支付密码错误");
		else
			return true;
		return false;
	}
}
