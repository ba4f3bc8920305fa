/*
 * Wires ForgetPasswordActivity's bound fields and click methods to views in the given source. bind
 * looks up each required view by id, casts and stores it in the target, and attaches debouncing
 * click listeners that call getCode for the code button and submit for the title confirm view.
 * unbind clears the stored field references, while the listeners stay on the views.
 */
package com.jalreto.driver.client.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so the bound
    // layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.et_password_new1, "field 'mEtPasswordNew1'");
    target.mEtPasswordNew1 = finder.castView(view, R.id.et_password_new1, "field 'mEtPasswordNew1'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mGetCode' and method 'getCode'");
    target.mGetCode = finder.castView(view, R.id.btn_get_code, "field 'mGetCode'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_password_new2, "field 'mEtPasswordNew2'");
    target.mEtPasswordNew2 = finder.castView(view, R.id.et_password_new2, "field 'mEtPasswordNew2'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mVerifyCode'");
    target.mVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    // The confirm view only gets a listener; no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.title_comfim, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtPasswordNew1 = null;
    target.mGetCode = null;
    target.mEtPasswordNew2 = null;
    target.mVerifyCode = null;
    target.mEtPhone = null;
  }
}
