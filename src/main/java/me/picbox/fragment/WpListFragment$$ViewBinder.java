/*
 * Binds the required swipe layout and recycler view by id onto the fragment's fields. If either
 * view is absent, the finder reports the missing field by name. Unbind nulls both fields so the
 * fragment drops its view references.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class WpListFragment$$ViewBinder<T extends WpListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.images, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.images, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
