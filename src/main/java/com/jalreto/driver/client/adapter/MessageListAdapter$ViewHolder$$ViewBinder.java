/*
 * Looks up the four views that a MessageListAdapter.ViewHolder needs by id, casts each one to its
 * field's type and assigns it, while unbind sets the same four fields back to null. It runs when
 * the holder's constructor calls ButterKnife.bind. findRequiredView fails when an id is absent
 * from the row layout, and its message names the field.
 */
package com.jalreto.driver.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalreto.driver.client.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg_desc, "field 'mTvMsgDesc'");
    target.mTvMsgDesc = finder.castView(view, R.id.tv_msg_desc, "field 'mTvMsgDesc'");
    view = finder.findRequiredView(source, R.id.img_unread, "field 'mImgUnRead'");
    target.mImgUnRead = finder.castView(view, R.id.img_unread, "field 'mImgUnRead'");
    view = finder.findRequiredView(source, R.id.tv_msg_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_msg_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    target.mTvMsgTitle = finder.castView(view, R.id.tv_msg_title, "field 'mTvMsgTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvMsgDesc = null;
    target.mImgUnRead = null;
    target.mTvDate = null;
    target.mTvMsgTitle = null;
  }
}
