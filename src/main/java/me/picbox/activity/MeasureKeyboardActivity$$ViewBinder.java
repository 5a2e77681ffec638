/*
 * Binds MeasureKeyboardActivity's root layout as a plain View and its text field as a cast view,
 * then nulls both on unbind.
 */
package me.picbox.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import me.picbox.R;

public class MeasureKeyboardActivity$$ViewBinder<T extends me.picbox.activity.MeasureKeyboardActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'rootView'");
    // No castView here, because the field is typed as View.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.inputField = finder.castView(view, R.id.et, "field 'et'");
  }

  @Override public void unbind(T target) {
    target.rootView = null;
    target.inputField = null;
  }
}
