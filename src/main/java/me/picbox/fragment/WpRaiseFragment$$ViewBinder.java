/*
 * Looks up the recycler view and the swipe layout by id, in that order, and assigns them to the
 * fragment. Each is required, so a missing view stops binding with that field's name. Unbind nulls
 * both references.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class WpRaiseFragment$$ViewBinder<T extends WpRaiseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.images, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.images, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
