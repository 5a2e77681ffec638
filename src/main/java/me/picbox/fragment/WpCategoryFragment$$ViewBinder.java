package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds both fields by id; findRequiredView throws if either is missing, and unbind clears them.
 */
public class WpCategoryFragment$$ViewBinder<T extends WpCategoryFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558472, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558472, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558493, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131558493, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
