/*
 * Binds the two @Bind fields of DialogPlusTelListAdapter.ViewHolder: bind finds image_view and
 * text_view as required views in the source and casts them into mIcon and mTitleView, and unbind
 * sets both fields back to null.
 */
package com.jalreto.driver.client.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jalreto.driver.client.R;

public class DialogPlusTelListAdapter$ViewHolder$$ViewBinder<T extends DialogPlusTelListAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(Finder finder, T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.image_view, "field 'mIcon'");
		target.mIcon = finder.castView(view, R.id.image_view, "field 'mIcon'");
		view = (View) finder.findRequiredView(source, R.id.text_view, "field 'mTitleView'");
		target.mTitleView = finder.castView(view, R.id.text_view, "field 'mTitleView'");
	}

	@Override
	public void unbind(T target) {
		target.mIcon = null;
		target.mTitleView = null;
	}
}
