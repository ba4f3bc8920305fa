package com.jalreto.driver.client.http.protocol;

/**
 * xml 请求: getUrl 是相对服务器地址的路径
 */
public abstract class XmlRequest {
	public abstract String getXml() throws Exception;

	public abstract String getUrl();
}
