package com.h.androidexception;

/**
 * 应答无法解析
 */
public class DecodeMessageException extends Exception {
	private static final long serialVersionUID = 1L;
}
