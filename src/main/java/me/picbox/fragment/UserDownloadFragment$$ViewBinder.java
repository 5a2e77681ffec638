/*
 * Finds the swipe-refresh layout and the recycler view in the source by id, casts each into the
 * matching field of UserDownloadFragment, and on unbind sets both fields back to null.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;
import me.picbox.R;

public class UserDownloadFragment$$ViewBinder<T extends UserDownloadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what the finder reports if the required view is absent.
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
