/*
 * Connects the value-entry screen to ConfimValueActivity. It finds the value input and the
 * description, title and name labels by resource id, casts each and stores it on the target. It
 * then gives the confirm and back buttons debounced listeners that call Comfim and Back. unbind
 * nulls the four view fields but leaves the listeners on their views.
 */
package com.jalreto.driver.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class ConfimValueActivity$$ViewBinder<T extends ConfimValueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_confim_value, "field 'mEtValue'");
    target.mEtValue = finder.castView(view, R.id.et_confim_value, "field 'mEtValue'");
    view = finder.findRequiredView(source, R.id.tv_confim_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_confim_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.title_text, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confim_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_confim_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.title_comfim, "method 'Comfim'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap does not run Comfim twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Comfim();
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
    target.mEtValue = null;
    target.mTvDesc = null;
    target.mTvTitle = null;
    target.mTvName = null;
  }
}
