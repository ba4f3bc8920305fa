/*
 * Binds the fragment's annotated view fields and click handlers to the inflated layout. bind looks
 * up each required view by id, casts it and stores it on the target, then attaches four debounced
 * listeners that call the fragment's handler methods. unbind nulls the stored fields. The fragment
 * calls bind from initView and unbind from onDestroyView.
 */
package com.jalreto.driver.client.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class AuthenticationEnterpriseFragment$$ViewBinder<T extends AuthenticationEnterpriseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view is not the
    // declared type. The quoted text names the field or method in those errors.
    view = finder.findRequiredView(source, R.id.text_authen_state, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.text_authen_state, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.ll_showcontent, "field 'mLlContent'");
    target.mLlContent = (LinearLayout) finder.castView(view, R.id.ll_showcontent, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.edit_perfect_authentication, "field 'mEtAuth'");
    target.mEtAuth = (EditText) finder.castView(view, R.id.edit_perfect_authentication, "field 'mEtAuth'");
    view = finder.findRequiredView(source, R.id.business_license_front, "field 'mImgFront'");
    target.mImgFront = (ImageView) finder.castView(view, R.id.business_license_front, "field 'mImgFront'");
    view = finder.findRequiredView(source, R.id.business_license_background, "field 'mImgBack'");
    target.mImgBack = (ImageView) finder.castView(view, R.id.business_license_background, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'Submit'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on submit does not start
    // two uploads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Submit();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.edit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_front, "method 'SelectPhotoFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.SelectPhotoFront();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_background, "method 'SelectPhotoBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.SelectPhotoBackground();
      }
    });
  }

  /**
   * Only the five view fields are cleared. The click listeners stay on the views and are released
   * with the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.mTvStatus = null;
    target.mLlContent = null;
    target.mEtAuth = null;
    target.mImgFront = null;
    target.mImgBack = null;
  }
}
