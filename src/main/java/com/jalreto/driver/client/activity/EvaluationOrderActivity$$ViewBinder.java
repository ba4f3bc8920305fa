/*
 * Connects the views of EvaluationOrderActivity's layout to its fields and click handlers for
 * ButterKnife. bind finds each view by id in source, casts it into the matching field of target,
 * and attaches debounced listeners that call submit and back. unbind clears the same seven fields
 * and leaves the listeners on their views.
 */
package com.jalreto.driver.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class EvaluationOrderActivity$$ViewBinder<T extends com.jalreto.driver.client.activity.EvaluationOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is absent from source, so every id
   * listed here must exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The submit button's single lookup serves both the field and the listener;
    // DebouncingOnClickListener ignores rapid repeat clicks, limiting duplicate submit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.follow_rating, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.follow_rating, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_user_carnumber, "field 'textCarNo'");
    target.textCarNo = finder.castView(view, R.id.tv_user_carnumber, "field 'textCarNo'");
    view = finder.findRequiredView(source, R.id.edit_context, "field 'editContext'");
    target.editContext = finder.castView(view, R.id.edit_context, "field 'editContext'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.tv_user_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.user_tel, "field 'imgCell'");
    target.imgCell = finder.castView(view, R.id.user_tel, "field 'imgCell'");
    // The back view is looked up only for its listener; no field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.ratingBar = null;
    target.textCarNo = null;
    target.editContext = null;
    target.textMoney = null;
    target.textName = null;
    target.imgCell = null;
  }
}
