/*
 * Single-method callback that passes one GoodsAdmin object to the object that implements it.
 */
package com.jalreto.driver.client.listener;

import com.jalreto.driver.client.object.GoodsAdmin;

public interface OnDialogGoodsUserListener {
	public void onDiaLogListener(GoodsAdmin goodUser);
}
