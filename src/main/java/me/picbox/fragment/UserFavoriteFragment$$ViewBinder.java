/*
 * Finds the swipe-refresh layout and the recycler view in the source by id, casts them into
 * UserFavoriteFragment's fields, and on unbind clears both fields to null.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;
import me.picbox.R;

public class UserFavoriteFragment$$ViewBinder<T extends UserFavoriteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the finder's report when a required view is
    // missing.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
