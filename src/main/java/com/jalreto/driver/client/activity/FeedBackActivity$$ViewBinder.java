/*
 * Binds FeedBackActivity's feedback input to mEtFeedback and routes debounced clicks on the
 * confirm and back title views to Submit and Back. Only mEtFeedback is stored on the target, so
 * unbind clears just that field.
 */
package com.jalreto.driver.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class FeedBackActivity$$ViewBinder<T extends com.jalreto.driver.client.activity.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEtFeedback'");
    target.mEtFeedback = finder.castView(view, R.id.et_feedback, "field 'mEtFeedback'");
    // The confirm view is needed only for its listener; its description names the method and
    // appears in the failure if the id is missing.
    view = finder.findRequiredView(source, R.id.title_comfim, "method 'Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Submit();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'Back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtFeedback = null;
  }
}
