/*
 * Part of the backend server stand-in (BackendServer): certification of shippers, drivers and their trucks.
 * Submitting sets a state to reviewing (2); the platform's staff review it outside the app (Store.review...).
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.List;

class Certification {
	static final int REVIEWING = 2;

	static void register(final BackendServer server) {
		// GetAuthStatusReq -> GetAuthStatusResp: status (the driver's own certification, as the login's auth_p_status)
		server.session("checkCertification", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				reply.set("status", req.user.personalAuth);
			}
		});
		// GetIDInfoReq -> GetIDInfoResp: name, ID, frontimg, backimg, status
		server.session("shipper_certify_name_get", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.User u = req.user;
				reply.set("name", u.idName).set("ID", u.idNumber).set("frontimg", u.idImgs[0])
						.set("backimg", u.idImgs[1]).set("status", u.personalAuth);
			}
		});
		// UploadIDFront (id 1 front, 2 back; the picture) -> DefaultResp
		server.session("shipper_certify_name_pic", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				savePicture(server, req, reply, req.user.idImgs);
			}
		});
		// UploadIDInfo (name, ID) -> UploadIDResp: userStatus
		server.session("shipper_certify_name_sub", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				req.user.idName = req.get("name");
				req.user.idNumber = req.get("ID");
				req.user.personalAuth = REVIEWING;
				reply.set("userStatus", req.user.personalAuth);
			}
		});
		// GetCompanyIDInfoReq -> GetCompanyIDInfoResp: name, frontimg, backimg, status
		server.session("shipper_certify_company_get", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.User u = req.user;
				reply.set("name", u.company).set("frontimg", u.companyImgs[0]).set("backimg", u.companyImgs[1])
						.set("status", u.companyAuth);
			}
		});
		// UploadCompanyIDFront (id 1 front, 2 back; the picture) -> DefaultResp
		server.session("shipper_certify_company_pic", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				savePicture(server, req, reply, req.user.companyImgs);
			}
		});
		// UploadCompanyID (companyName) -> UploadIDResp: userStatus
		server.session("shipper_certify_company_sub", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				req.user.company = req.get("companyName");
				req.user.companyAuth = REVIEWING;
				reply.set("userStatus", req.user.companyAuth);
			}
		});
		// GetBindCarListReq -> GetBindCarListResp: the driver's trucks (carId, carNumber, imgHeadUrl, status)
		server.session("get_bind_car_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				for (Store.Car c : cars(server.store, req.user))
					reply.add("car").set("carId", c.id).set("carNumber", c.plate).set("imgHeadUrl", c.imgs[1])
							.set("status", c.status);
			}
		});
		// DeleteAuthCarReq (id) -> DefaultResp
		server.session("deleteCar", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Car c = car(server.store, req.user, req.get("id"));
				if (c == null) {
					reply.fail(1, "车辆不存在");
					return;
				}
				synchronized (server.store) {
					server.store.cars.remove(c);
				}
			}
		});
		// CertifyCarGetReq (carId) -> CertifyCarGetResp: the truck's plate, type, length, capacity (ids and texts),
		// dates, pictures and status
		server.session("driver_certify_car_get", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Car c = car(server.store, req.user, req.get("carId"));
				if (c == null) {
					reply.fail(1, "车辆不存在");
					return;
				}
				reply.set("status", c.status).set("carNo", c.plate).set("carNum", c.typeId)
						.set("carNumValue", Lookups.text(Lookups.TYPES, c.typeId)).set("carLength", c.lengthId)
						.set("carLengthValue", Lookups.text(Lookups.LENGTHS, c.lengthId)).set("carCarry", c.capacityId)
						.set("carCarryValue", Lookups.text(Lookups.CAPACITIES, c.capacityId))
						.set("yingyunOutTime", c.yingyunOutTime).set("xingshiOutTime", c.xingshiOutTime)
						.set("carImagurl1", c.imgs[0]).set("carImagurl2", c.imgs[1]).set("carImagurl3", c.imgs[2]);
			}
		});
		// CertifyCarPicReq (id 1 driving licence, 2 truck's front, 3 operating licence; the picture) ->
		// CertifyCarPicResp: type, name (the picture's URL, sent back as img1..3 when the truck is submitted)
		server.session("update_car_imgs", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				if (req.file == null) {
					reply.fail(1, "请选择图片");
					return;
				}
				reply.set("type", req.get("id")).set("name", server.savePicture(req.file));
			}
		});
		// CertifyCarSubReq -> CertifyCarSubResp: userStatus; a new truck of the driver
		server.session("driver_certify_car_sub", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				submitCar(req, reply, server.store.addCar(req.user));
			}
		});
		// CertifyCarSubReq with carId: the driver's truck, submitted again
		server.session("updateCar", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				Store.Car c = car(server.store, req.user, req.get("carId"));
				if (c == null)
					reply.fail(1, "车辆不存在");
				else
					submitCar(req, reply, c);
			}
		});
	}

	/** keeps the uploaded picture as the certification's front (id 1) or back (id 2) */
	static void savePicture(BackendServer server, Request req, Reply reply, String[] imgs) {
		if (req.file == null)
			reply.fail(1, "请选择图片");
		else
			imgs["2".equals(req.get("id")) ? 1 : 0] = server.savePicture(req.file);
	}

	static void submitCar(Request req, Reply reply, Store.Car c) {
		c.plate = req.get("plate");
		c.lengthId = req.get("car_length_id");
		c.typeId = req.get("car_num_id");
		c.capacityId = req.get("car_carry_id");
		c.yingyunOutTime = req.get("yingyunOutTime");
		c.xingshiOutTime = req.get("xingshiOutTime");
		c.imgs = new String[] { req.get("img1"), req.get("img2"), req.get("img3") };
		c.status = REVIEWING;
		reply.set("userStatus", c.status);
	}

	/** the trucks of this driver */
	static List<Store.Car> cars(Store store, Store.User driver) {
		List<Store.Car> list = new ArrayList<Store.Car>();
		synchronized (store) {
			for (Store.Car c : store.cars)
				if (c.driver == driver)
					list.add(c);
		}
		return list;
	}

	/** the driver's truck of that id, or null */
	static Store.Car car(Store store, Store.User driver, String id) {
		Store.Car c = store.carById(id);
		return c == null || c.driver != driver ? null : c;
	}
}
