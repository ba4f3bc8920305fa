/*
 * Binds the five @Bind TextView fields of EvaluationAdapter.ViewHolder by finding each id as a
 * required view in the source and casting it into its field, and unbind sets all five back to
 * null.
 */
package com.jalreto.driver.client.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jalreto.driver.client.R;

public class EvaluationAdapter$ViewHolder$$ViewBinder<T extends EvaluationAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(Finder finder, T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
		target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
		view = (View) finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
		target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
		view = (View) finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'");
		target.mTvUser = finder.castView(view, R.id.tv_user, "field 'mTvUser'");
		// The tv_date view goes into the field named mTvData.
		view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvData'");
		target.mTvData = finder.castView(view, R.id.tv_date, "field 'mTvData'");
		view = (View) finder.findRequiredView(source, R.id.tv_evaluation, "field 'mTvEvaluation'");
		target.mTvEvaluation = finder.castView(view, R.id.tv_evaluation, "field 'mTvEvaluation'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every field means the holder no longer refers to the row's views.
		target.mTvEnd = null;
		target.mTvStart = null;
		target.mTvUser = null;
		target.mTvData = null;
		target.mTvEvaluation = null;
	}
}
