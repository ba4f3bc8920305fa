/*
 * Binds UserManageActivity's list. bind stores the list_user_manage view as listView and attaches
 * debounced listeners: taps on the add button go to addUser, and taps on the title back button go
 * to back. unbind clears listView, the only stored field.
 */
package com.jalreto.driver.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class UserManageActivity$$ViewBinder<T extends UserManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_user_manage, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_user_manage, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_add_goods, "method 'addUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addUser();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
