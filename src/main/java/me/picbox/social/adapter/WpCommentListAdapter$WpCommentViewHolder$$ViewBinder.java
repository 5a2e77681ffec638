/*
 * Connects a WpCommentViewHolder's five fields to views in its row layout. bind finds each id with
 * findRequiredView, which fails with the quoted field description when the view is missing, and
 * castView converts the view to the field's type; the create_time view goes into createTime.
 * unbind clears all five fields, so the holder drops its view references.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import me.picbox.R;

public class WpCommentListAdapter$WpCommentViewHolder$$ViewBinder<T extends WpCommentListAdapter.WpCommentViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.txt_user_content, "field 'userContent'");
    target.userContent = finder.castView(view, R.id.txt_user_content, "field 'userContent'");
  }

  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.createTime = null;
    target.userContent = null;
  }
}
