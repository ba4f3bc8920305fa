/*
 * Binds MyBalanceActivity's views with ButterKnife. bind looks up the balance TextView into the
 * target's field and attaches a debouncing click listener to six views, each calling one of the
 * activity's annotated methods. The description string given to findRequiredView names the field
 * or method in the error ButterKnife raises if the view is missing. unbind only nulls the TextView
 * field and leaves the click listeners on the views.
 */
package com.jalreto.driver.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class MyBalanceActivity$$ViewBinder<T extends MyBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mybalance, "field 'mTvMyBalance'");
    // castView converts the found View to the field's TextView type.
    target.mTvMyBalance = finder.castView(view, R.id.tv_mybalance, "field 'mTvMyBalance'");
    view = finder.findRequiredView(source, R.id.ll_reset_pay_password, "method 'resetpaypass'");
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap runs the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.resetpaypass();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_deposit, "method 'deposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.deposit();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank_card, "method 'bankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.bankCard();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_undeposit, "method 'undeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.undeposit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record, "method 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.record();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_pay_password, "method 'changepaypwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changepaypwd();
      }
    });
  }

  /**
   * Only the bound field is cleared; method bindings need no cleanup here.
   */
  @Override public void unbind(T target) {
    target.mTvMyBalance = null;
  }
}
