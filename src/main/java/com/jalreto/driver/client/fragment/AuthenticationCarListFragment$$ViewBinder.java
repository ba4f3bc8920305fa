/*
 * ButterKnife binder for AuthenticationCarListFragment that puts the view with id list into
 * listView as a SwipeMenuListView and clears that field again in unbind.
 */
package com.jalreto.driver.client.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalreto.driver.client.R;

public class AuthenticationCarListFragment$$ViewBinder<T extends AuthenticationCarListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    // The explicit type argument makes castView return SwipeMenuListView; a view of another type
    // fails here and not at a later use.
    target.listView = finder.<SwipeMenuListView>castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
