package com.jalreto.driver.client.http.protocol;

import org.w3c.dom.Element;

/**
 * xml 应答: Task 先读根元素的 rc 和 error, rc 为 0 时再调用 parseXml
 */
public abstract class XmlParse extends Response {
	protected int index;

	public abstract void parseXml(Element e) throws Exception;
}
