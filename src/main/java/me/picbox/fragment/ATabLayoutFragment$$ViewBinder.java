/*
 * Copies the two views the layout must contain into the fragment's tabLayout and viewPager fields,
 * and the finder fails if either id is missing. unbind nulls both fields so the fragment no longer
 * holds the views.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class ATabLayoutFragment$$ViewBinder<T extends ATabLayoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wp_tab_strip, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.wp_tab_strip, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
