/*
 * Part of the backend server stand-in (BackendServer): one reply element <res rc error ...> with its
 * attributes and child elements, written compactly (the app's parsers take every child node for an element).
 */
package com.jalreto.driver.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
	private final String tag;
	private final Map<String, Object> attrs = new LinkedHashMap<String, Object>();
	private final List<Reply> children = new ArrayList<Reply>();

	public Reply() {
		this("res");
		attrs.put("rc", 0);
		attrs.put("error", "");
	}

	public Reply(String tag) {
		this.tag = tag;
	}

	public Reply set(String name, Object value) {
		attrs.put(name, value == null ? "" : value);
		return this;
	}

	/** adds a child element and returns it */
	public Reply add(String childTag) {
		Reply child = new Reply(childTag);
		children.add(child);
		return child;
	}

	public void fail(int rc, String error) {
		attrs.put("rc", rc);
		attrs.put("error", error);
	}

	public String toXml() {
		StringBuilder sb = new StringBuilder();
		if ("res".equals(tag))
			sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		write(sb);
		return sb.toString();
	}

	private void write(StringBuilder sb) {
		sb.append('<').append(tag);
		for (Map.Entry<String, Object> a : attrs.entrySet())
			sb.append(' ').append(a.getKey()).append("=\"").append(escape(String.valueOf(a.getValue()))).append('"');
		if (children.isEmpty()) {
			sb.append("/>");
			return;
		}
		sb.append('>');
		for (Reply child : children)
			child.write(sb);
		sb.append("</").append(tag).append('>');
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
