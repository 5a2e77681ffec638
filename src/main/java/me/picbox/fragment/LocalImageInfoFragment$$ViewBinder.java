/*
 * Connects LocalImageInfoFragment's four view fields to views in an inflated layout, and
 * disconnects them again. bind looks up each id with findRequiredView and casts the result to the
 * field's type with castView. The quoted string describes the field in the failure message when a
 * view is missing or has the wrong type. unbind nulls the same four fields.
 */
package me.picbox.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import me.picbox.R;

public class LocalImageInfoFragment$$ViewBinder<T extends me.picbox.fragment.LocalImageInfoFragment>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.setToButton, "field 'setToButton'");
    target.setToButton = finder.castView(view, R.id.setToButton, "field 'setToButton'");
    view = finder.findRequiredView(source, R.id.diyBtn, "field 'diyBtn'");
    target.diyBtn = finder.castView(view, R.id.diyBtn, "field 'diyBtn'");
    view = finder.findRequiredView(source, R.id.set_as, "field 'setAs'");
    target.setAs = finder.castView(view, R.id.set_as, "field 'setAs'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.setToButton = null;
    target.diyBtn = null;
    target.setAs = null;
  }
}
