/*
 * Connects the settings layout to SettingActivity. bind looks up each required view in source,
 * stores the version TextView in the target's field, and gives six other views a click listener
 * that forwards to the matching target method. unbind clears only the stored field, because the
 * listeners stay on the views themselves. bind must run after the layout is set, since
 * findRequiredView needs the views to exist in source.
 */
package com.jalreto.driver.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names what the view is bound to, so a missing or wrongly typed view can be
    // reported with the field or method it was meant for.
    view = finder.findRequiredView(source, R.id.text_v_NO, "field 'mTextVNo'");
    target.mTextVNo = finder.castView(view, R.id.text_v_NO, "field 'mTextVNo'");
    view = finder.findRequiredView(source, R.id.ll_update, "method 'CheckUpdate'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not open two screens or send two exit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.CheckUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'Exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Exit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_useguide, "method 'UseGuid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.UseGuid();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'Back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changepassword, "method 'ChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ChangePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "method 'FeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.FeedBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTextVNo = null;
  }
}
