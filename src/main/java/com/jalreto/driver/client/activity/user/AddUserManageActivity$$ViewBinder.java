/*
 * Connects AddUserManageActivity to its layout. bind finds each required view by resource id,
 * casts it and stores it in the target's package-private fields, and wires debouncing click
 * listeners to bindCar, juniorRegister and back. unbind clears the five view fields.
 */
package com.jalreto.driver.client.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class AddUserManageActivity$$ViewBinder<T extends AddUserManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id makes bind fail with the quoted description.
    view = finder.findRequiredView(source, R.id.register_pass_edit, "field 'editPassword'");
    target.editPassword = (EditText) finder.castView(view, R.id.register_pass_edit, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.register_user_name, "field 'editUserName'");
    target.editUserName = (EditText) finder.castView(view, R.id.register_user_name, "field 'editUserName'");
    view = finder.findRequiredView(source, R.id.register_tel_edit, "field 'editPhoneNumble'");
    target.editPhoneNumble = (EditText) finder.castView(view, R.id.register_tel_edit, "field 'editPhoneNumble'");
    // The car text view is both stored and clickable, so the found view gets its listener after
    // being cast.
    view = finder.findRequiredView(source, R.id.text_bind_car, "field 'textBindCar' and method 'bindCar'");
    target.textBindCar = (TextView) finder.castView(view, R.id.text_bind_car, "field 'textBindCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bindCar();
      }
    });
    view = finder.findRequiredView(source, R.id.register_confirm_pass_edit, "field 'editPwdSure'");
    target.editPwdSure = (EditText) finder.castView(view, R.id.register_confirm_pass_edit, "field 'editPwdSure'");
    // The register and back buttons are click sources only and are not kept as fields.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'juniorRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.juniorRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Listeners stay attached to the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.editPassword = null;
    target.editUserName = null;
    target.editPhoneNumble = null;
    target.textBindCar = null;
    target.editPwdSure = null;
  }
}
