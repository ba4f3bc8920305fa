/*
 * ButterKnife view binder for AuthenticationCarFragment. bind looks up each view by id in the
 * given source, casts it into the matching target field, and for clickable views attaches a
 * listener that calls the named target method. unbind clears those fields afterwards. bind must
 * run before the fragment touches any of these fields or handlers, and unbind should run when the
 * view goes away, because the fields hold views that belong to that layout.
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

public class AuthenticationCarFragment$$ViewBinder<T extends AuthenticationCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id makes bind fail with an exception
   * that carries the quoted description, instead of leaving a null field behind. The single local
   * view is reused for each id in turn, and each listener is attached before the next lookup
   * replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is used as a field and as a click target, so it gets both a cast into tvCarWeight
    // and a listener that calls carweight.
    view = finder.findRequiredView(source, R.id.tv_car_weight, "field 'tvCarWeight' and method 'carweight'");
    target.tvCarWeight = finder.castView(view, R.id.tv_car_weight, "field 'tvCarWeight'");
    // DebouncingOnClickListener drops clicks that come in a quick burst, so one tap starts
    // carweight once even if the user taps twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.carweight();
      }
    });
    // This layout is bound as a field only and gets no click handler.
    view = finder.findRequiredView(source, R.id.ll_show_edit, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.ll_show_edit, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'showimg1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showimg1();
      }
    });
    view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'showSelect2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showSelect2();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_showcontent, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.ll_showcontent, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'carType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.carType();
      }
    });
    view = finder.findRequiredView(source, R.id.img3, "field 'img3' and method 'showSelect3'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showSelect3();
      }
    });
    view = finder.findRequiredView(source, R.id.text_authen_state, "field 'tvStaus'");
    target.tvStaus = finder.castView(view, R.id.text_authen_state, "field 'tvStaus'");
    view = finder.findRequiredView(source, R.id.tv_car_time_operation, "field 'tvOperationTime' and method 'selectOperationTime'");
    target.tvOperationTime = finder.castView(view, R.id.tv_car_time_operation, "field 'tvOperationTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectOperationTime();
      }
    });
    view = finder.findRequiredView(source, R.id.text_car_city, "field 'textCarCity' and method 'setCarCity'");
    target.textCarCity = finder.castView(view, R.id.text_car_city, "field 'textCarCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setCarCity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_time_run, "field 'tvCarRunTime' and method 'seleRunTime'");
    target.tvCarRunTime = finder.castView(view, R.id.tv_car_time_run, "field 'tvCarRunTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.seleRunTime();
      }
    });
    // et1 is the single EditText here and has no listener; its text is read by the fragment.
    view = finder.findRequiredView(source, R.id.edit_perfect_authentication, "field 'et1'");
    target.et1 = finder.castView(view, R.id.edit_perfect_authentication, "field 'et1'");
    view = finder.findRequiredView(source, R.id.tv_car_len, "field 'tvCarLen' and method 'carLen'");
    target.tvCarLen = finder.castView(view, R.id.tv_car_len, "field 'tvCarLen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.carLen();
      }
    });
    // submit, back and edit are bound as click handlers only, so no field is assigned and these
    // ids do not appear in unbind.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.edit();
      }
    });
  }

  /**
   * Only the thirteen view fields are set back to null; the click listeners set in bind remain on
   * their views and go away with the view tree.
   */
  @Override public void unbind(T target) {
    target.tvCarWeight = null;
    target.editLayout = null;
    target.img1 = null;
    target.img2 = null;
    target.contentLayout = null;
    target.tvCarType = null;
    target.img3 = null;
    target.tvStaus = null;
    target.tvOperationTime = null;
    target.textCarCity = null;
    target.tvCarRunTime = null;
    target.et1 = null;
    target.tvCarLen = null;
  }
}
