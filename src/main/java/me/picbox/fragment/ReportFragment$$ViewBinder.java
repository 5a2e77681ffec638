/*
 * Connects ReportFragment's report text field, its length label, the three report type buttons and
 * their radio group to views found by id in the source. Each view is looked up as required and
 * cast to its field's declared type. The string passed with it names the field in the failure
 * message if the view is missing or has the wrong type.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;
import me.picbox.R;

public class ReportFragment$$ViewBinder<T extends me.picbox.fragment.ReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.downloadClauseEditText, "field 'downloadClauseEditText'");
    target.downloadClauseEditText = finder.castView(view, R.id.downloadClauseEditText, "field 'downloadClauseEditText'");
    view = finder.findRequiredView(source, R.id.downloadClauseMinMax, "field 'downloadClauseMinMax'");
    target.downloadClauseMinMax = finder.castView(view, R.id.downloadClauseMinMax, "field 'downloadClauseMinMax'");
    view = finder.findRequiredView(source, R.id.reportType0, "field 'reportType0'");
    target.reportType0 = finder.castView(view, R.id.reportType0, "field 'reportType0'");
    view = finder.findRequiredView(source, R.id.reportType1, "field 'reportType1'");
    target.reportType1 = finder.castView(view, R.id.reportType1, "field 'reportType1'");
    view = finder.findRequiredView(source, R.id.reportType2, "field 'reportType2'");
    target.reportType2 = finder.castView(view, R.id.reportType2, "field 'reportType2'");
    view = finder.findRequiredView(source, R.id.report_type_group, "field 'reportTypeGroup'");
    target.reportTypeGroup = finder.castView(view, R.id.report_type_group, "field 'reportTypeGroup'");
  }

  /**
   * Clears all six fields set in bind, so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.downloadClauseEditText = null;
    target.downloadClauseMinMax = null;
    target.reportType0 = null;
    target.reportType1 = null;
    target.reportType2 = null;
    target.reportTypeGroup = null;
  }
}
