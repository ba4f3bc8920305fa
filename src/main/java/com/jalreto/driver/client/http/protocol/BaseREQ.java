package com.jalreto.driver.client.http.protocol;

import android.util.Base64;
import android.util.Xml;

import com.jalreto.driver.client.config.Config;

import java.io.StringWriter;
import java.util.Random;

import org.xmlpull.v1.XmlSerializer;

/**
 * 请求: &lt;req sid ch_id 及 setBody 写的属性&gt;, 有文件时加 &lt;file&gt;base64&lt;/file&gt;, POST 到 action()
 */
public abstract class BaseREQ extends XmlRequest {
	protected int rKey = new Random().nextInt(1000000);

	protected abstract boolean needChid();

	protected abstract boolean needSid();

	protected abstract void setBody(XmlSerializer xs) throws Exception;

	protected abstract String action();

	public byte[] getFileData() {
		return null;
	}

	@Override
	public String getXml() throws Exception {
		XmlSerializer xs = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		xs.setOutput(writer);
		xs.startDocument("UTF-8", true);
		xs.startTag(null, "req");
		if (needSid())
			xs.attribute(null, "sid", Config.SID);
		if (needChid())
			xs.attribute(null, "ch_id", Config.CH_ID);
		setBody(xs);
		byte[] file = getFileData();
		if (file != null) {
			xs.startTag(null, "file");
			xs.text(Base64.encodeToString(file, Base64.NO_WRAP));
			xs.endTag(null, "file");
		}
		xs.endTag(null, "req");
		xs.endDocument();
		return writer.toString();
	}

	@Override
	public String getUrl() {
		return action();
	}
}
