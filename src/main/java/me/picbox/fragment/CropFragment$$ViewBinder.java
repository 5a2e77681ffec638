/*
 * Binds the crop screen's CropImageView and ProgressBar by id into the fragment's fields, failing
 * through the finder if either view is missing. unbind clears both so the fragment drops its view
 * references.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class CropFragment$$ViewBinder<T extends CropFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wp_cropImageView, "field 'cropImageView'");
    target.cropImageView = finder.castView(view, R.id.wp_cropImageView, "field 'cropImageView'");
    view = finder.findRequiredView(source, R.id.wp_progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.wp_progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.cropImageView = null;
    target.progressBar = null;
  }
}
