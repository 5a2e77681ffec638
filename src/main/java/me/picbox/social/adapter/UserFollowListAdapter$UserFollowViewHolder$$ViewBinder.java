/*
 * Fills a UserFollowViewHolder's five view fields from a row layout and clears them again. bind
 * looks up each id with findRequiredView, which fails with the quoted field description when the
 * view is absent, and castView converts the view to the field's declared type. unbind sets every
 * field back to null, so the holder no longer holds the views.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import me.picbox.R;

public class UserFollowListAdapter$UserFollowViewHolder$$ViewBinder<T extends UserFollowListAdapter.UserFollowViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'time'");
    target.time = finder.castView(view, R.id.create_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.wall_follow_btn, "field 'followBtn'");
    target.followBtn = finder.castView(view, R.id.wall_follow_btn, "field 'followBtn'");
  }

  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.time = null;
    target.followBtn = null;
  }
}
