/*
 * Binds a FeedbackFragment to its inflated layout: bind finds the content edit box and the
 * character-count label by id and writes them into the fragment's fields, and unbind sets both
 * fields back to null.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download_clause_edittext, "field 'downloadClauseEditText'");
    target.downloadClauseEditText = finder.castView(view, R.id.download_clause_edittext, "field 'downloadClauseEditText'");
    view = finder.findRequiredView(source, R.id.download_clause_min_max, "field 'downloadClauseMinMax'");
    target.downloadClauseMinMax = finder.castView(view, R.id.download_clause_min_max, "field 'downloadClauseMinMax'");
  }

  /**
   * Clears both view references so the fragment stops holding the old views.
   */
  @Override public void unbind(T target) {
    target.downloadClauseEditText = null;
    target.downloadClauseMinMax = null;
  }
}
