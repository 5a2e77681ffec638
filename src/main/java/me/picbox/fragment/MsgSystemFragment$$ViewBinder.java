package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class MsgSystemFragment$$ViewBinder<T extends me.picbox.fragment.MsgSystemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558493, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131558493, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131558472, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558472, "field 'recyclerView'");
  }

  /**
   * Clears both view fields, so none are held after unbinding.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
