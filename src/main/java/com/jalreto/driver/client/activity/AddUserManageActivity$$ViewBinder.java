/*
 * Generated ButterKnife binder for AddUserManageActivity. bind fetches each required view from
 * source, casts five of them into the activity's fields, and wires debounced clicks on the state
 * row, register button and back button to chooseState, juniorRegister and back. unbind nulls those
 * five fields and leaves the listeners on their views.
 */
package com.jalreto.driver.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class AddUserManageActivity$$ViewBinder<T extends com.jalreto.driver.client.activity.AddUserManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids makes bind throw with the
    // quoted field or method name.
    view = finder.findRequiredView(source, R.id.register_junior_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.register_junior_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.register_pass_edit, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.register_pass_edit, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.register_tel_edit, "field 'editPhoneNumble'");
    target.editPhoneNumble = finder.castView(view, R.id.register_tel_edit, "field 'editPhoneNumble'");
    view = finder.findRequiredView(source, R.id.register_confirm_pass_edit, "field 'editPwdSure'");
    target.editPwdSure = finder.castView(view, R.id.register_confirm_pass_edit, "field 'editPwdSure'");
    view = finder.findRequiredView(source, R.id.register_user_name, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.register_user_name, "field 'editUserName'");
    // The state row, register and back views are bound only for clicks; the activity keeps no
    // field for them.
    view = finder.findRequiredView(source, R.id.layout_state, "method 'chooseState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chooseState();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'juniorRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.juniorRegister();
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
   * Only the five fields assigned in bind are cleared.
   */
  @Override public void unbind(T target) {
    target.tvState = null;
    target.editPassword = null;
    target.editPhoneNumble = null;
    target.editPwdSure = null;
    target.editUserName = null;
  }
}
