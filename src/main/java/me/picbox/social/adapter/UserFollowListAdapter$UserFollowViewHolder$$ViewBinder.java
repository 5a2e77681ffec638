package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the holder fields by resource id. findRequiredView fails when the item layout lacks one of
 * these views.
 */
public class UserFollowListAdapter$UserFollowViewHolder$$ViewBinder<T extends UserFollowListAdapter.UserFollowViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the failure message.
    view = finder.findRequiredView(source, 2131558510, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, 2131558510, "field 'userAvatar'");
    view = finder.findRequiredView(source, 2131558513, "field 'userName'");
    target.userName = finder.castView(view, 2131558513, "field 'userName'");
    view = finder.findRequiredView(source, 2131558514, "field 'userSex'");
    target.userSex = finder.castView(view, 2131558514, "field 'userSex'");
    view = finder.findRequiredView(source, 2131558420, "field 'time'");
    target.time = finder.castView(view, 2131558420, "field 'time'");
    view = finder.findRequiredView(source, 2131558432, "field 'followBtn'");
    target.followBtn = finder.castView(view, 2131558432, "field 'followBtn'");
  }

  /**
   * Drops all five view references from the holder.
   */
  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.time = null;
    target.followBtn = null;
  }
}
