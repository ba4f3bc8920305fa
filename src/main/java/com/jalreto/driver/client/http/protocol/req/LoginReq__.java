/*
 * Builds the login request XML directly instead of through BaseREQ's template. getXml writes one
 * standalone UTF-8 document with a single req element. Its attributes carry the device details
 * from Config, the phone number and the hashed password. getUrl names the login endpoint.
 */
package com.jalreto.driver.client.http.protocol.req;

import android.util.Xml;

import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.protocol.XmlRequest;
import com.jalreto.driver.client.utils.FileUtils;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * 登陆请求
 * 
 */
public class LoginReq__ extends XmlRequest {	
	public String tel;
	public String pwd;
	public LoginReq__(String tel,String pwd){
		this.tel = tel;
		this.pwd = pwd;
	}

	@Override
	public String getXml() {
		XmlSerializer xmlSerializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			xmlSerializer.setOutput(writer);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag(null, "req");
			// The channel id here is the fixed literal 000000 rather than a configured value.
			xmlSerializer.attribute(null, "ch_id", "000000");
			xmlSerializer.attribute(null, "imei", Config.IMEI);
			xmlSerializer.attribute(null, "c_s", String.valueOf(Config.C_S));
			xmlSerializer.attribute(null, "ua", Config.UA);
			xmlSerializer.attribute(null, "tel", tel);
			// Only the MD5 of pwd is sent. The plain value stays on this object in the public pwd
			// field.
			xmlSerializer.attribute(null, "pwd", FileUtils.MD5.getMD5(pwd));
			xmlSerializer.attribute(null, "sid", Config.SID);
			xmlSerializer.endTag(null, "req");
			xmlSerializer.endDocument();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// Each caught failure is only printed. The method still returns whatever the writer holds
		// at that point, which can be a partial document or an empty string.
		return writer.toString();
	}
	
	@Override
	public String getUrl() {
		return "dcgl/driver_driver_user_login";
	}

}
