/*
 * Connects UploadFragment's image view, feelings text field, two share switches and two title
 * labels to views found by id in the source. Each view is required and cast to its field's
 * declared type. The paired string names the field in the failure message if the lookup or the
 * cast fails. For some fields the layout id and the field name differ; for example, image_view
 * sets uploadImageView.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;
import me.picbox.R;

public class UploadFragment$$ViewBinder<T extends me.picbox.fragment.UploadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.image_view, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.edit_text_feelings, "field 'feelingsEditText'");
    target.feelingsEditText = finder.castView(view, R.id.edit_text_feelings, "field 'feelingsEditText'");
    view = finder.findRequiredView(source, R.id.switch_share_to_facebook, "field 'shareToFacebookSwitch'");
    target.shareToFacebookSwitch = finder.castView(view, R.id.switch_share_to_facebook, "field 'shareToFacebookSwitch'");
    view = finder.findRequiredView(source, R.id.switch_share_to_twitter, "field 'shareToTwitterSwitch'");
    target.shareToTwitterSwitch = finder.castView(view, R.id.switch_share_to_twitter, "field 'shareToTwitterSwitch'");
    view = finder.findRequiredView(source, R.id.uploadErrorTitle, "field 'uploadErrorTitle'");
    target.uploadErrorTitle = finder.castView(view, R.id.uploadErrorTitle, "field 'uploadErrorTitle'");
    view = finder.findRequiredView(source, R.id.uploadMinMaxTitle, "field 'uploadMinMaxTitle'");
    target.uploadMinMaxTitle = finder.castView(view, R.id.uploadMinMaxTitle, "field 'uploadMinMaxTitle'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no views once unbound.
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
