/*
 * Binds the personal-information screen to its activity. Each view is looked up by id with
 * findRequiredView. The four display views are cast and stored on the target, and four views get
 * debouncing click listeners that forward to the target's handler methods.
 */
package com.jalreto.driver.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    // A single lookup serves both the header image field and its click handler, so the same view
    // is stored and also given the listener.
    view = finder.findRequiredView(source, R.id.image_head_pic, "field 'mImgHeader' and method 'getPhoto'");
    target.mImgHeader = finder.castView(view, R.id.image_head_pic, "field 'mImgHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_username, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'mTvQQ'");
    target.mTvQQ = finder.castView(view, R.id.tv_qq, "field 'mTvQQ'");
    // The two row containers and the back button are only wired for clicks and are never stored on
    // the target.
    view = finder.findRequiredView(source, R.id.ll_qq, "method 'ChangeQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ChangeQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_username, "method 'ChangeUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ChangeUserName();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'Back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Back();
      }
    });
  }

  /**
   * Only the stored fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTvPhone = null;
    target.mImgHeader = null;
    target.mTvUserName = null;
    target.mTvQQ = null;
  }
}
