/*
 * ButterKnife binder for WpInfoActivity: bind looks up the required fragment_container view and
 * casts it into the activity's fragmentContainer field, and unbind clears that field.
 */
package me.picbox.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import me.picbox.R;

public class WpInfoActivity$$ViewBinder<T extends WpInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  @Override public void unbind(T target) {
    target.fragmentContainer = null;
  }
}
