/*
 * Finds the recycler view and the swipe-refresh layout in the source by id, casts them into
 * UserFollowersFragment's fields, and on unbind resets both fields to null.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;
import me.picbox.R;

public class UserFollowersFragment$$ViewBinder<T extends UserFollowersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is used by the finder when it reports a required view it could not
    // find.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
