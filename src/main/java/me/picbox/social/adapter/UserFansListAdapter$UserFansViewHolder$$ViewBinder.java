/*
 * Binds a fan row's avatar, name, sex, time and follow button into
 * UserFansListAdapter$UserFansViewHolder, and unbind sets each of those fields back to null. A
 * missing id, or a view of the wrong type, fails with an error naming the quoted field.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import me.picbox.R;

public class UserFansListAdapter$UserFansViewHolder$$ViewBinder<T extends UserFansListAdapter$UserFansViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    // The create_time view is stored in the field named time.
    view = finder.findRequiredView(source, R.id.create_time, "field 'time'");
    target.time = finder.castView(view, R.id.create_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.follow_btn, "field 'followBtn'");
    target.followBtn = finder.castView(view, R.id.follow_btn, "field 'followBtn'");
  }

  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.time = null;
    target.followBtn = null;
  }
}
