/*
 * Wires UnDepositActivity to its layout for ButterKnife. bind looks up six views (bank logo,
 * amount field, card-selection row, card number, bank name and payment-password field) and stores
 * them in the target's fields. It then attaches debounced click listeners for the card row, the
 * submit button and the back button. unbind nulls the six fields; the listeners stay on the views.
 */
package com.jalreto.driver.client.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalreto.driver.client.R;

public class UnDepositActivity$$ViewBinder<T extends com.jalreto.driver.client.activity.user.UnDepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_logo, "field 'mImgSelectBankLogo'");
    target.mImgSelectBankLogo = finder.castView(view, R.id.img_logo, "field 'mImgSelectBankLogo'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    // The card row is both a stored field and a click target, so one lookup serves both: the view
    // is cast into mLlSelectBankCard and then given the SelectBankCard listener.
    view = finder.findRequiredView(source, R.id.ll_select_bankcard, "field 'mLlSelectBankCard' and method 'SelectBankCard'");
    target.mLlSelectBankCard = finder.castView(view, R.id.ll_select_bankcard, "field 'mLlSelectBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.SelectBankCard();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cardnumber, "field 'mTvCardNumber'");
    target.mTvCardNumber = finder.castView(view, R.id.tv_cardnumber, "field 'mTvCardNumber'");
    // tv_bankname goes into mTvSelectBankcard, the bank name label that onActivityResult fills
    // after a card is picked.
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'mTvSelectBankcard'");
    target.mTvSelectBankcard = finder.castView(view, R.id.tv_bankname, "field 'mTvSelectBankcard'");
    view = finder.findRequiredView(source, R.id.et_pay_pwd, "field 'mEtPayPwd'");
    target.mEtPayPwd = finder.castView(view, R.id.et_pay_pwd, "field 'mEtPayPwd'");
    // Submit and back are only click targets, so their views are not kept on the target.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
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
  }

  @Override public void unbind(T target) {
    target.mImgSelectBankLogo = null;
    target.mEtMoney = null;
    target.mLlSelectBankCard = null;
    target.mTvCardNumber = null;
    target.mTvSelectBankcard = null;
    target.mEtPayPwd = null;
  }
}
