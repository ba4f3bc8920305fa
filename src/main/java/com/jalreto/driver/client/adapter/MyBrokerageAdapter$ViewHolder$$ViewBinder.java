/*
 * Resolves the four views of MyBrokerageAdapter.ViewHolder (tv_total, tv_tel, tv_nickname and
 * tv_money) by id, casts each one and assigns it to the holder's field, while unbind sets those
 * fields to null. The holder's ButterKnife.bind call triggers it. findRequiredView fails, naming
 * the field, when an id is absent from the layout.
 */
package com.jalreto.driver.client.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalreto.driver.client.R;

public class MyBrokerageAdapter$ViewHolder$$ViewBinder<T extends MyBrokerageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.tv_total, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.tv_tel, "field 'mTel'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.tv_nickname, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.tv_money, "field 'mMoney'");
  }

  @Override public void unbind(T target) {
    target.mTotal = null;
    target.mTel = null;
    target.mNickName = null;
    target.mMoney = null;
  }
}
