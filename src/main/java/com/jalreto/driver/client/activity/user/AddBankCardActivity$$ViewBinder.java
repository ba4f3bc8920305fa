/*
 * Connects AddBankCardActivity to its layout. bind looks up each required view in the source by
 * resource id, casts it to the field's widget type and stores it in the target's package-private
 * fields. It also attaches click listeners that forward to the target's handler methods. unbind
 * clears those field references. bind must run after the layout is set, because every lookup is
 * required and fails with the quoted description when the id is absent.
 */
package com.jalreto.driver.client.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error raised when the view is missing; it does not
    // change the lookup itself.
    view = finder.findRequiredView(source, R.id.et_bank_realname, "field 'mBankRealName'");
    target.mBankRealName = (EditText) finder.castView(view, R.id.et_bank_realname, "field 'mBankRealName'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'mTvBank'");
    target.mTvBank = (TextView) finder.castView(view, R.id.tv_bank, "field 'mTvBank'");
    view = finder.findRequiredView(source, R.id.edit_perfect_ID, "field 'editPerfectID'");
    target.editPerfectID = (EditText) finder.castView(view, R.id.edit_perfect_ID, "field 'editPerfectID'");
    // This view is both a field and a click source, so the same found view is cast, stored and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.ll_select_bankcard, "field 'mLlSelectBankcard' and method 'selectBankCard'");
    target.mLlSelectBankcard = (LinearLayout) finder.castView(view, R.id.ll_select_bankcard, "field 'mLlSelectBankcard'");
    // The debouncing listener filters rapid repeat clicks before it calls selectBankCard on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectBankCard();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mGetCode' and method 'getCode'");
    target.mGetCode = (Button) finder.castView(view, R.id.btn_get_code, "field 'mGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mVerifyCode'");
    target.mVerifyCode = (EditText) finder.castView(view, R.id.et_verify_code, "field 'mVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_bank_phone, "field 'mBankPhone'");
    target.mBankPhone = (EditText) finder.castView(view, R.id.et_bank_phone, "field 'mBankPhone'");
    view = finder.findRequiredView(source, R.id.et_bank_number, "field 'mBankNumber'");
    target.mBankNumber = (EditText) finder.castView(view, R.id.et_bank_number, "field 'mBankNumber'");
    // The back and submit buttons are only click sources, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the eight view fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mBankRealName = null;
    target.mTvBank = null;
    target.editPerfectID = null;
    target.mLlSelectBankcard = null;
    target.mGetCode = null;
    target.mVerifyCode = null;
    target.mBankPhone = null;
    target.mBankNumber = null;
  }
}
