/*
 * Binds the five widget fields of LwpInfoActivity to views found in source by resource id, and
 * clears those fields again on unbind.
 */
package me.picbox.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import me.picbox.R;

public class LwpInfoActivity$$ViewBinder<T extends me.picbox.activity.LwpInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so each id here must exist in the
    // inflated layout; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.ImageView, "field 'ImageView'");
    target.ImageView = finder.castView(view, R.id.ImageView, "field 'ImageView'");
    view = finder.findRequiredView(source, R.id.favorite_num, "field 'favoriteNum'");
    target.favoriteNum = finder.castView(view, R.id.favorite_num, "field 'favoriteNum'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.wallInfoSetTo, "field 'wallInfoSetTo'");
    target.wallInfoSetTo = finder.castView(view, R.id.wallInfoSetTo, "field 'wallInfoSetTo'");
    view = finder.findRequiredView(source, R.id.downloadBtn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.downloadBtn, "field 'downloadBtn'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views; bind must run again before
   * the fields are used.
   */
  @Override public void unbind(T target) {
    target.ImageView = null;
    target.favoriteNum = null;
    target.previewBtn = null;
    target.wallInfoSetTo = null;
    target.downloadBtn = null;
  }
}
