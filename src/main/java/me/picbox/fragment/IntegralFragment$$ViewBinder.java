/*
 * Binds an IntegralFragment's points label: bind finds integral_title in the source and stores it
 * in integralTitle, and unbind sets that field back to null.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class IntegralFragment$$ViewBinder<T extends IntegralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integral_title, "field 'integralTitle'");
    target.integralTitle = finder.castView(view, R.id.integral_title, "field 'integralTitle'");
  }

  @Override public void unbind(T target) {
    target.integralTitle = null;
  }
}
