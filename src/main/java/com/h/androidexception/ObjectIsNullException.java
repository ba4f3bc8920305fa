package com.h.androidexception;

/**
 * 对象为空
 */
public class ObjectIsNullException extends Exception {
	private static final long serialVersionUID = 1L;
}
