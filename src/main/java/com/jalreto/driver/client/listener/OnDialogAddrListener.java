/*
 * Single-method callback that delivers one Baidu map SuggestionResult.SuggestionInfo to the object
 * that implements it.
 */
package com.jalreto.driver.client.listener;

import com.baidu.mapapi.search.sug.SuggestionResult;

public interface OnDialogAddrListener {
	public void onDiaLogListener(SuggestionResult.SuggestionInfo goodUser);
}
