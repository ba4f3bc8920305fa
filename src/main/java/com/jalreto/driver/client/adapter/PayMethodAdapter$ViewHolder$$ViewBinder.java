/*
 * Implements ButterKnife's ViewBinder for PayMethodAdapter.ViewHolder: bind finds four required
 * child views by id in the source view and stores each in the holder, cast to that field's type,
 * and unbind sets the same four fields back to null. The field description passed to
 * findRequiredView and castView names the holder field in the error raised when an id is absent or
 * its view has the wrong type.
 */
package com.jalreto.driver.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalreto.driver.client.R;

public class PayMethodAdapter$ViewHolder$$ViewBinder<T extends com.jalreto.driver.client.adapter.PayMethodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_methoddesc, "field 'mTvMethodDesc'");
    target.mTvMethodDesc = finder.castView(view, R.id.tv_methoddesc, "field 'mTvMethodDesc'");
    view = finder.findRequiredView(source, R.id.tv_methodname, "field 'mTvMethodName'");
    target.mTvMethodName = finder.castView(view, R.id.tv_methodname, "field 'mTvMethodName'");
    view = finder.findRequiredView(source, R.id.id_select, "field 'mRdSelect'");
    target.mRdSelect = finder.castView(view, R.id.id_select, "field 'mRdSelect'");
    view = finder.findRequiredView(source, R.id.img_logo, "field 'mImgLogo'");
    target.mImgLogo = finder.castView(view, R.id.img_logo, "field 'mImgLogo'");
  }

  @Override public void unbind(T target) {
    target.mTvMethodDesc = null;
    target.mTvMethodName = null;
    target.mRdSelect = null;
    target.mImgLogo = null;
  }
}
