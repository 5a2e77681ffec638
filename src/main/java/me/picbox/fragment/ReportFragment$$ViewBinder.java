package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ReportFragment$$ViewBinder<T extends me.picbox.fragment.ReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558699, "field 'downloadClauseEditText'");
    target.downloadClauseEditText = finder.castView(view, 2131558699, "field 'downloadClauseEditText'");
    view = finder.findRequiredView(source, 2131558700, "field 'downloadClauseMinMax'");
    target.downloadClauseMinMax = finder.castView(view, 2131558700, "field 'downloadClauseMinMax'");
    view = finder.findRequiredView(source, 2131558712, "field 'reportType0'");
    target.reportType0 = finder.castView(view, 2131558712, "field 'reportType0'");
    view = finder.findRequiredView(source, 2131558713, "field 'reportType1'");
    target.reportType1 = finder.castView(view, 2131558713, "field 'reportType1'");
    view = finder.findRequiredView(source, 2131558714, "field 'reportType2'");
    target.reportType2 = finder.castView(view, 2131558714, "field 'reportType2'");
    view = finder.findRequiredView(source, 2131558711, "field 'reportTypeGroup'");
    target.reportTypeGroup = finder.castView(view, 2131558711, "field 'reportTypeGroup'");
  }

  /**
   * Clears every bound field. After this the fragment must not touch them until it binds again.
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
