/*
 * Fills the full-image activity's progress views, image view and set button from its layout. The
 * typed fields are cast to ProgressBar, TextView and TouchImageView. progressLayout and
 * fullviewSetButton are kept as plain Views with no cast. unbind sets all five fields back to
 * null.
 */
package me.picbox.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.picbox.R;
import me.picbox.view.TouchImageView;

public class FullImageActivity$$ViewBinder<T extends FullImageActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.progressLayout = ((View)finder.findRequiredView(source, R.id.fullview_progress_layout, "field 'progressLayout'"));
    target.progressBar = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'"));
    target.progressTip = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fullview_progress_tip, "field 'progressTip'"), R.id.fullview_progress_tip, "field 'progressTip'"));
    target.fullImageView = ((TouchImageView)finder.castView((View)finder.findRequiredView(source, R.id.fullview_fullimage_view, "field 'fullImageView'"), R.id.fullview_fullimage_view, "field 'fullImageView'"));
    target.fullviewSetButton = ((View)finder.findRequiredView(source, R.id.fullview_set_button, "field 'fullviewSetButton'"));
  }

  @Override
  public void unbind(T target)
  {
    target.progressLayout = null;
    target.progressBar = null;
    target.progressTip = null;
    target.fullImageView = null;
    target.fullviewSetButton = null;
  }
}
