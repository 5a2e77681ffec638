/*
 * Looks up the about screen's download clause title and feedback title views by id and stores them
 * in the fragment's fields, failing through the finder if either is absent. unbind nulls both
 * fields so the views are released.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wp_about_download_clause_title, "field 'downloadClauseTitle'");
    target.downloadClauseTitle = finder.castView(view, R.id.wp_about_download_clause_title, "field 'downloadClauseTitle'");
    view = finder.findRequiredView(source, R.id.wp_about_feedback_title, "field 'feedBackTitle'");
    target.feedBackTitle = finder.castView(view, R.id.wp_about_feedback_title, "field 'feedBackTitle'");
  }

  @Override public void unbind(T target) {
    target.downloadClauseTitle = null;
    target.feedBackTitle = null;
  }
}
