/*
 * Finds the four views that MoneyRecordAdapter.ViewHolder declares (tv_money, tv_title, tv_balance
 * and tv_date), casts each one and stores it in the matching field, while unbind clears those
 * fields again. It runs when the holder's constructor calls ButterKnife.bind. A missing id makes
 * findRequiredView fail with the field name in its message.
 */
package com.jalreto.driver.client.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalreto.driver.client.R;

public class MoneyRecordAdapter$ViewHolder$$ViewBinder<T extends MoneyRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  @Override public void unbind(T target) {
    target.mTvMoney = null;
    target.mTvTitle = null;
    target.mTvBalance = null;
    target.mTvDate = null;
  }
}
