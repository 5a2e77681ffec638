/*
 * Binds a system message row's title, image, content, time and divider views into
 * MsgSystemListAdapter$MsgSystemViewHolder, and unbind sets them all back to null. Each lookup
 * fails with an error naming the quoted field when its id is missing from the row.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import me.picbox.R;

public class MsgSystemListAdapter$MsgSystemViewHolder$$ViewBinder<T extends MsgSystemListAdapter$MsgSystemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.core_imageView, "field 'core_imageView'");
    target.core_imageView = finder.castView(view, R.id.core_imageView, "field 'core_imageView'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    // line is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.core_imageView = null;
    target.content = null;
    target.createTime = null;
    target.line = null;
  }
}
