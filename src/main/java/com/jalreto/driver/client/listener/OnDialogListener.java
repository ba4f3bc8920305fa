/*
 * Single-method callback that passes a string and a boolean flag to the object that implements it.
 */
package com.jalreto.driver.client.listener;

public interface OnDialogListener {
	public void onDiaLogListener(String name,boolean ischeck);
}
