/*
 * Connects DepositActivity's payment-method list and amount field to views looked up in the given
 * source. The submit button and the title back button get debouncing click listeners that call
 * submit and back. unbind clears the two field references.
 */
package com.jalreto.driver.client.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class DepositActivity$$ViewBinder<T extends com.jalreto.driver.client.activity.user.DepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.lv_pay_methods, "field 'mLvPayMethods'");
    target.mLvPayMethods = finder.castView(view, R.id.lv_pay_methods, "field 'mLvPayMethods'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // The debouncing listener ignores a repeat tap that arrives while the previous click is still
    // being handled, so one tap sends one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * The list and the amount field are the only references cleared; the listeners stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mLvPayMethods = null;
    target.mEtMoney = null;
  }
}
