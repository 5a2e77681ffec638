/*
 * Binds the three progress views of SetWallpaperActivity by resource id: the layout as a plain
 * View, and the bar and the tip cast to their field types. Every lookup is required, so a missing
 * id fails at bind time, and unbind nulls all three so the activity drops its view references.
 */
package me.picbox.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class SetWallpaperActivity$$ViewBinder<T extends SetWallpaperActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progress_tip, "field 'progressTip'");
    target.progressTip = finder.castView(view, R.id.progress_tip, "field 'progressTip'");
  }

  @Override
  public void unbind(T target) {
    target.progressLayout = null;
    target.progressBar = null;
    target.progressTip = null;
  }
}
