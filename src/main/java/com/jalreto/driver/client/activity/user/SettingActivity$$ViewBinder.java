/*
 * Wires SettingActivity to its layout for ButterKnife. bind stores the version TextView in
 * mTextVNo, then attaches debounced click listeners that forward the feedback, back,
 * change-password, exit, user-guide and update views to the target methods of the same names.
 * unbind clears only mTextVNo, because the listeners stay on the views.
 */
package com.jalreto.driver.client.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class SettingActivity$$ViewBinder<T extends com.jalreto.driver.client.activity.user.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_v_NO, "field 'mTextVNo'");
    target.mTextVNo = finder.castView(view, R.id.text_v_NO, "field 'mTextVNo'");
    // DebouncingOnClickListener ignores clicks on any view bound this way after one click until a
    // task it posts to the view has run, so a quick double tap opens one screen rather than two.
    view = finder.findRequiredView(source, R.id.ll_feedback, "method 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.feedback();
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
    view = finder.findRequiredView(source, R.id.ll_changepassword, "method 'changepwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changepwd();
      }
    });
    // The exit view triggers a logout request in the target, not just a close of the screen.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_useguide, "method 'useguide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.useguide();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.update();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTextVNo = null;
  }
}
