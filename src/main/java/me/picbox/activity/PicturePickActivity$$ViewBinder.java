/*
 * Binds the two views PicturePickActivity uses by resource id, the album spinner and the image
 * grid; each lookup is required, so a layout missing either id fails at bind time, and unbind
 * clears both fields so the activity no longer holds them.
 */
package me.picbox.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class PicturePickActivity$$ViewBinder<T extends PicturePickActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override
  public void unbind(T target) {
    target.spinner = null;
    target.gridview = null;
  }
}
