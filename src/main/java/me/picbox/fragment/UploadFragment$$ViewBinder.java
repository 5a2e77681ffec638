package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class UploadFragment$$ViewBinder<T extends me.picbox.fragment.UploadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558509, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, 2131558509, "field 'uploadImageView'");
    view = finder.findRequiredView(source, 2131558431, "field 'feelingsEditText'");
    target.feelingsEditText = finder.castView(view, 2131558431, "field 'feelingsEditText'");
    view = finder.findRequiredView(source, 2131558476, "field 'shareToFacebookSwitch'");
    target.shareToFacebookSwitch = finder.castView(view, 2131558476, "field 'shareToFacebookSwitch'");
    view = finder.findRequiredView(source, 2131558477, "field 'shareToTwitterSwitch'");
    target.shareToTwitterSwitch = finder.castView(view, 2131558477, "field 'shareToTwitterSwitch'");
    view = finder.findRequiredView(source, 2131558715, "field 'uploadErrorTitle'");
    target.uploadErrorTitle = finder.castView(view, 2131558715, "field 'uploadErrorTitle'");
    view = finder.findRequiredView(source, 2131558716, "field 'uploadMinMaxTitle'");
    target.uploadMinMaxTitle = finder.castView(view, 2131558716, "field 'uploadMinMaxTitle'");
  }

  /**
   * Clears every bound field. After this the fragment must not touch them, including in onPause,
   * until it binds again.
   */
  @Override public void unbind(T target) {
    target.uploadImageView = null;
    target.feelingsEditText = null;
    target.shareToFacebookSwitch = null;
    target.shareToTwitterSwitch = null;
    target.uploadErrorTitle = null;
    target.uploadMinMaxTitle = null;
  }
}
