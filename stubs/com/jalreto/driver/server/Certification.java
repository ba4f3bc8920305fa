/*
 * Part of the backend server stand-in (BackendServer): certification of shippers, drivers and their trucks.
 * Submitting sets a state to reviewing (2); the platform's staff review it outside the app (Store.review...).
 */
package com.jalreto.driver.server;

class Certification {
	static void register(final BackendServer server) {
		// GetAuthStatusReq -> GetAuthStatusResp: status (the driver's own certification, as the login's auth_p_status)
		server.session("checkCertification", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				reply.set("status", req.user.personalAuth);
			}
		});
	}
}
