/*
 * Connects SelectBankCardActivityResult to its layout for ButterKnife: bind looks up the bank card
 * list view and stores it in the target, then attaches debounced click listeners that forward the
 * back and add buttons to the target's back and addBankCard methods. unbind clears only the list
 * field, because the listeners stay on the views.
 */
package com.jalreto.driver.client.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class SelectBankCardActivityResult$$ViewBinder<T extends com.jalreto.driver.client.activity.SelectBankCardActivityResult> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if this id is not in the inflated layout.
    view = finder.findRequiredView(source, R.id.lv_bankcard_list, "field 'mLvBankList'");
    target.mLvBankList = finder.castView(view, R.id.lv_bankcard_list, "field 'mLvBankList'");
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title_add, "method 'addBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addBankCard();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLvBankList = null;
  }
}
