package com.jalreto.driver.client.http.protocol.resp;

import com.h.androidexception.DecodeMessageException;
import com.jalreto.driver.client.http.protocol.XmlParse;
import com.jalreto.driver.client.object.User;

import org.w3c.dom.Element;

public class LoginResp extends XmlParse {
	public int userState;
	public User user;

	public LoginResp() {
		user=new User();
	}

	@Override
	public void parseXml(Element e) throws DecodeMessageException {

		String sid = e.getAttribute("sid");
		// A missing or empty userState counts as 0. Any other value must be integer text.
		String userSt = (e.getAttribute("userState").length() > 0 ? e
				.getAttribute("userState") : "0");
		userState = Integer.parseInt(userSt);
		user.setSid(sid);

		// user details are carried in the first child element
		Element userEl = (Element) (e.getFirstChild());
		// The first child is null when the root has no children, and then the user keeps only its
		// sid.
		if (userEl != null) {
			user.setUserId(userEl.getAttribute("id"));
			user.setTel(userEl.getAttribute("user_tel"));
			// Both auth status attributes must hold integer text.
			user.setPersonalAuth(Integer.parseInt(userEl
					.getAttribute("auth_p_status")));
			user.setCompanyAuth(Integer.parseInt(userEl
					.getAttribute("auth_c_status")));
			user.setQqNo(userEl
					.getAttribute("qq"));
			user.setIconUrl(userEl.getAttribute("head_url"));
			user.setName(userEl.getAttribute("name"));
			user.setCompanyName(userEl.getAttribute("company"));

		}

	}
}
