/*
 * Part of the backend server stand-in (BackendServer): the in-memory store, one model of the platform that every
 * area's actions read and write: accounts and sessions, goods, waybills, trucks, money, pictures and the rest.
 * What another part of the platform does outside the app (staff reviewing a certification, a driver's phone,
 * a payment provider's notice) is a method here that tests and the standalone server call.
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
	/** shipper, driver, sub-driver (a driver's sub-account, bound to a truck), loader, receiver */
	public static final int SHIPPER = 0, DRIVER = 1, SUB_DRIVER = 2, LOADER = 4, RECEIVER = 5;

	/** an account: a shipper, a driver, or a sub-account of one of them (parent) */
	public static class User {
		public String id, tel, pwd, name = "", qq = "", headUrl = "", company = "";
		public int state;
		/** certification: 1 not reviewed, 2 reviewing, 3 rejected, 4 approved, 5 expired */
		public int personalAuth = 1, companyAuth = 1;
		/** who made this sub-account, or null */
		public User parent;
		public double balance;
		/** MD5 hex of the pay password, "" while none is set */
		public String payPwd = "";
		/** the last position the driver's phone reported (bd09ll), and its address */
		public double latitude, longitude;
		public String address = "";
		/** the truck a sub-driver drives, or null */
		public Car car;
		/** the users this one follows (a shipper the drivers, a driver the shippers) */
		public final List<User> follows = new ArrayList<User>();
		/** the certifications submitted: real name and ID number with the ID card's pictures (front, back); the
		 * company (its name is company) with the business licence's pictures (front, back) */
		public String idName = "", idNumber = "";
		public String[] idImgs = { "", "" }, companyImgs = { "", "" };
	}

	/** a goods that a shipper publishes: paid or not, free (isMianfei) or not */
	public static class Goods {
		public String id;
		public User owner, loader, receiver;
		/** province and city ("广东省 深圳市"), and the address within it ("南山区科技园") */
		public String startAddress = "", startDetailAddress = "", endAddress = "", endDetailAddress = "";
		public double startLatitude, startLongitude, endLatitude, endLongitude;
		/** the truck lengths and types wanted, as ids and as text */
		public String carLengthId = "", carLength = "", carTypeId = "", carType = "";
		public String goodsType = "", entruckCost = "", unloadCost = "", entruckTime = "", unloadTime = "",
				remarks = "", imageUrl = "", date = "";
		/** the weight published, and what trucks have not grabbed yet */
		public double weight, surplus;
		public float freightUnit, compensateUnit, lossRate;
		public boolean paid, free, tuijian, baozhengjin;
		/** goodsSumType: 0 by weight, 1 by truck */
		public int genre;
		/** 1 running, 2 paused, 3 stopped */
		public int state = 1;
		/** the drivers the shipper pushed it to (mobile_pushGoods) */
		public final List<User> pushedTo = new ArrayList<User>();
		/** the freight the shipper pays for it */
		public double freight() {
			return weight * freightUnit;
		}
	}

	/** waybill stages: grabbed; loaded (the driver's load picture and weight are in); in transit (the shipper or
	 * loader confirmed loading); delivered (the driver's delivery picture and weight, confirmed by the driver);
	 * received (the shipper or receiver confirmed receipt: history) */
	public static final int GRABBED = 0, LOADED = 1, IN_TRANSIT = 2, DELIVERED = 3, RECEIVED = 4;

	/** one truck's share of a goods, created by a driver's grab */
	public static class Waybill {
		public String id, date = "";
		public Goods goods;
		public User driver;
		public Car car;
		/** the weight grabbed; the weights the driver's phone reported at loading and at delivery */
		public double amount, loadWeight, unloadWeight;
		public String loadImg = "", unloadImg = "";
		public int stage;
		/** the shipper's evaluation of the driver, once given */
		public int score;
		public String comment, commentDate = "";
	}

	/** a driver's truck and its certification */
	public static class Car {
		public String id;
		public User driver;
		public String plate = "", lengthId = "", typeId = "", capacityId = "", yingyunOutTime = "", xingshiOutTime = "";
		public String[] imgs = { "", "", "" };
		/** certification, as User.personalAuth */
		public int status = 1;
		/** the phone that goes with the truck (the driver's profile: driver_user_infomodify) */
		public String tel = "";
	}

	/** a line of a user's money record: a top-up credited, a withdrawal, a freight payment */
	public static class Record {
		public String id, title = "", date = "";
		public User user;
		public double amount;
		public boolean income;
	}

	/** a user's bank card; bankId as the app's Const.BANK_LIST numbers them */
	public static class BankCard {
		public String id, cardNum = "", account = "", phone = "";
		public User user;
		public int bankId;
	}

	/** a user's feedback (usr_feedback), kept for the platform's staff */
	public static class Feedback {
		public User user;
		public String content = "", type = "", date = "";
	}

	/** a top-up a user ordered (mobile_charge), by its trade number; paid once the payment provider's notice came */
	public static class Charge {
		public String tradeNo;
		public User user;
		public double amount;
		public int payMethod;
		public boolean paid;
	}

	/** a request to reset a user's pay password, for the platform's staff to review: the ID picture, name, ID number */
	public static class PayPwdAppeal {
		public User user;
		public String picture = "", name = "", idNumber = "", date = "";
	}

	/** a notice the platform sends to one user (mobile_noticeList_geren) */
	public static class Message {
		public String id, title = "", description = "", date = "", icon = "", url = "", type = "1";
		public User user;
		public boolean read;
	}

	/** a phone number a driver recommended to the platform (driver_recommend), and the brokerage paid him for it */
	public static class Recommendation {
		public User by;
		public String tel = "", date = "";
		public double brokerage;
	}

	/** the newest app version the platform publishes (version.xml) */
	public int appVersion = 1;

	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, User> sessions = new LinkedHashMap<String, User>();
	public final List<Goods> goods = new ArrayList<Goods>();
	public final List<Waybill> waybills = new ArrayList<Waybill>();
	public final List<Car> cars = new ArrayList<Car>();
	public final List<Record> records = new ArrayList<Record>();
	public final List<BankCard> bankCards = new ArrayList<BankCard>();
	public final List<Feedback> feedbacks = new ArrayList<Feedback>();
	/** the verification code last sent by SMS to each phone */
	private final Map<String, String> smsCodes = new LinkedHashMap<String, String>();
	public final List<Charge> charges = new ArrayList<Charge>();
	public final List<PayPwdAppeal> appeals = new ArrayList<PayPwdAppeal>();
	public final List<Message> messages = new ArrayList<Message>();
	public final List<Recommendation> recommendations = new ArrayList<Recommendation>();
	/** the pictures uploaded, by name (BackendServer serves them under /pic/) */
	private final Map<String, byte[]> pictures = new LinkedHashMap<String, byte[]>();
	private int nextId = 1;

	/** a new id, unique over every kind of record */
	public synchronized String newId() {
		return String.valueOf(nextId++);
	}

	/** a new account; pwd is the MD5 hex of the password, as the app sends it */
	public synchronized User addUser(String tel, String pwd, String name, int state) {
		User u = new User();
		u.id = newId();
		u.tel = tel;
		u.pwd = pwd;
		u.name = name;
		u.state = state;
		users.put(tel, u);
		return u;
	}

	public synchronized User userByTel(String tel) {
		return users.get(tel);
	}

	public synchronized User userById(String id) {
		for (User u : users.values())
			if (u.id.equals(id))
				return u;
		return null;
	}

	/** an account deleted (a sub-account its owner removed): it can no longer log in, its sessions end */
	public synchronized void removeUser(User u) {
		users.remove(u.tel);
		sessions.values().removeAll(java.util.Collections.singleton(u));
	}

	public synchronized List<User> users() {
		return new ArrayList<User>(users.values());
	}

	public synchronized String newSession(User u) {
		String sid = UUID.randomUUID().toString().replace("-", "");
		sessions.put(sid, u);
		return sid;
	}

	/** a user follows another (the platform's drivers follow shippers, and shippers drivers, outside this app) */
	public synchronized void follow(User who, User whom) {
		if (!who.follows.contains(whom))
			who.follows.add(whom);
	}

	public synchronized User userBySid(String sid) {
		return sessions.get(sid);
	}

	public synchronized void endSession(String sid) {
		sessions.remove(sid);
	}

	/** a new verification code, sent by SMS to that phone (what the phone's message shows) */
	public synchronized String sendSmsCode(String tel) {
		String code = String.format("%06d", new java.util.Random().nextInt(1000000));
		smsCodes.put(tel, code);
		return code;
	}

	/** the code last sent to that phone, or null */
	public synchronized String smsCode(String tel) {
		return smsCodes.get(tel);
	}

	public synchronized Feedback addFeedback(User u, String content, String type) {
		Feedback f = new Feedback();
		f.user = u;
		f.content = content;
		f.type = type;
		f.date = now();
		feedbacks.add(f);
		return f;
	}

	/** keeps an uploaded picture and returns its name */
	public synchronized String savePicture(byte[] data) {
		String name = newId() + ".jpg";
		pictures.put(name, data);
		return name;
	}

	public synchronized byte[] picture(String name) {
		return pictures.get(name);
	}

	/** today's date and time, as the replies show dates */
	public static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
	}

	/** a new goods of this shipper, running and unpaid; the caller fills in the rest */
	public synchronized Goods addGoods(User owner) {
		Goods g = new Goods();
		g.id = newId();
		g.owner = owner;
		g.date = now();
		goods.add(g);
		return g;
	}

	/** a driver's grab: a new waybill for that goods, truck and weight; the goods' surplus goes down */
	public synchronized Waybill addWaybill(Goods g, User driver, Car car, double amount) {
		Waybill w = new Waybill();
		w.id = newId();
		w.goods = g;
		w.driver = driver;
		w.car = car;
		w.amount = amount;
		w.date = now();
		g.surplus -= amount;
		waybills.add(w);
		return w;
	}

	/** the driver's phone reports the goods loaded: the picture of the load it uploaded (its URL) and the weight */
	public synchronized void reportLoaded(Waybill w, String picture, double weight) {
		w.loadImg = picture;
		w.loadWeight = weight;
		w.stage = LOADED;
	}

	/** a new truck of this driver, not yet certified; the caller fills in the rest */
	public synchronized Car addCar(User driver) {
		Car c = new Car();
		c.id = newId();
		c.driver = driver;
		cars.add(c);
		return c;
	}

	/** a line in the user's money record */
	public synchronized Record addRecord(User u, double amount, boolean income, String title) {
		Record r = new Record();
		r.id = newId();
		r.user = u;
		r.amount = amount;
		r.income = income;
		r.title = title;
		r.date = now();
		records.add(r);
		return r;
	}

	/** a new unpaid top-up of this user, with its trade number */
	public synchronized Charge addCharge(User u, double amount, int payMethod) {
		Charge c = new Charge();
		c.tradeNo = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + newId();
		c.user = u;
		c.amount = amount;
		c.payMethod = payMethod;
		charges.add(c);
		return c;
	}

	/** the payment provider's notice that the top-up with this trade number was paid: the user's balance goes up by
	 * its amount, with a line in the money record; false when no unpaid top-up has that number */
	public synchronized boolean chargePaid(String tradeNo) {
		for (Charge c : charges)
			if (c.tradeNo.equals(tradeNo) && !c.paid) {
				c.paid = true;
				c.user.balance += c.amount;
				addRecord(c.user, c.amount, true, "充值");
				return true;
			}
		return false;
	}

	/** the platform sends a notice to a user: it is in his message list, unread */
	public synchronized Message addMessage(User u, String title, String description) {
		Message m = new Message();
		m.id = newId();
		m.user = u;
		m.title = title;
		m.description = description;
		m.date = now();
		messages.add(m);
		return m;
	}

	/** the platform's staff review a certification: approved (4) or rejected (3) */
	public synchronized void reviewPersonal(User u, boolean approved) {
		u.personalAuth = approved ? 4 : 3;
	}

	public synchronized void reviewCompany(User u, boolean approved) {
		u.companyAuth = approved ? 4 : 3;
	}

	public synchronized void reviewCar(Car c, boolean approved) {
		c.status = approved ? 4 : 3;
	}

	public synchronized Goods goodsById(String id) {
		for (Goods g : goods)
			if (g.id.equals(id))
				return g;
		return null;
	}

	public synchronized Waybill waybillById(String id) {
		for (Waybill w : waybills)
			if (w.id.equals(id))
				return w;
		return null;
	}

	public synchronized Car carById(String id) {
		for (Car c : cars)
			if (c.id.equals(id))
				return c;
		return null;
	}

	/** the platform pays a driver brokerage for a user he recommended: his balance goes up, with a money record line */
	public synchronized void payBrokerage(Recommendation r, double amount) {
		r.brokerage += amount;
		r.by.balance += amount;
		addRecord(r.by, amount, true, "推荐佣金");
	}
}
