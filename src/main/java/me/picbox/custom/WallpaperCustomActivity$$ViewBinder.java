/*
 * ButterKnife view binder for WallpaperCustomActivity. bind looks up four required views by
 * resource id and assigns them to the activity's fields, casting all but the progress container to
 * the field type. A missing id makes findRequiredView fail with the quoted field description.
 * unbind clears the same four fields so the activity no longer holds the views.
 */
package me.picbox.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import me.picbox.R;

public class WallpaperCustomActivity$$ViewBinder<T extends WallpaperCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editimage, "field 'graffitiView'");
    target.graffitiView = finder.castView(view, R.id.editimage, "field 'graffitiView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    // progress is declared as a plain View, so no cast is needed.
    target.progress = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progress_tip, "field 'progressTip'");
    target.progressTip = finder.castView(view, R.id.progress_tip, "field 'progressTip'");
  }

  @Override public void unbind(T target) {
    target.graffitiView = null;
    target.progress = null;
    target.progressBar = null;
    target.progressTip = null;
  }
}
