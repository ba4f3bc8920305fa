/*
 * Binds the two @Bind fields of DialogPlusSimpleListAdapter.ViewHolder: bind finds text_view and
 * image_view as required views in the source and casts them into mTitleView and mIcon, and unbind
 * sets both fields back to null.
 */
package com.jalreto.driver.client.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jalreto.driver.client.R;

public class DialogPlusSimpleListAdapter$ViewHolder$$ViewBinder<T extends DialogPlusSimpleListAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(Finder finder, T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.text_view, "field 'mTitleView'");
		target.mTitleView = finder.castView(view, R.id.text_view, "field 'mTitleView'");
		view = (View) finder.findRequiredView(source, R.id.image_view, "field 'mIcon'");
		target.mIcon = finder.castView(view, R.id.image_view, "field 'mIcon'");
	}

	@Override
	public void unbind(T target) {
		target.mTitleView = null;
		target.mIcon = null;
	}
}
