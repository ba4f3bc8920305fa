/*
 * Connects the change-pay-password screen to its activity. Each of the three password inputs is
 * looked up by resource id, cast to its field type and stored on the target. The confirm and back
 * buttons get debounced click listeners that call Submit and Back. unbind nulls only the three
 * input fields, so the listeners stay on their views.
 */
package com.jalreto.driver.client.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class ChangePayPasswordActivity$$ViewBinder<T extends ChangePayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_password_old, "field 'mEtPasswordOld'");
    target.mEtPasswordOld = finder.castView(view, R.id.et_password_old, "field 'mEtPasswordOld'");
    view = finder.findRequiredView(source, R.id.et_password_new1, "field 'mEtPasswordNew1'");
    target.mEtPasswordNew1 = finder.castView(view, R.id.et_password_new1, "field 'mEtPasswordNew1'");
    view = finder.findRequiredView(source, R.id.et_password_new2, "field 'mEtPasswordNew2'");
    target.mEtPasswordNew2 = finder.castView(view, R.id.et_password_new2, "field 'mEtPasswordNew2'");
    view = finder.findRequiredView(source, R.id.title_comfim, "method 'Submit'");
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a fast double tap does not send two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'Back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtPasswordOld = null;
    target.mEtPasswordNew1 = null;
    target.mEtPasswordNew2 = null;
  }
}
