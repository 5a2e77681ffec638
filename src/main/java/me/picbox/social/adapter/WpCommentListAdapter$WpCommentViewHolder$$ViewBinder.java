package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the five comment fields. The user fields use the same ids as the follow-list item.
 */
public class WpCommentListAdapter$WpCommentViewHolder$$ViewBinder<T extends WpCommentListAdapter.WpCommentViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558510, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, 2131558510, "field 'userAvatar'");
    view = finder.findRequiredView(source, 2131558513, "field 'userName'");
    target.userName = finder.castView(view, 2131558513, "field 'userName'");
    view = finder.findRequiredView(source, 2131558514, "field 'userSex'");
    target.userSex = finder.castView(view, 2131558514, "field 'userSex'");
    // createTime is looked up by the same id as the follow list's time field.
    view = finder.findRequiredView(source, 2131558420, "field 'createTime'");
    target.createTime = finder.castView(view, 2131558420, "field 'createTime'");
    view = finder.findRequiredView(source, 2131558511, "field 'userContent'");
    target.userContent = finder.castView(view, 2131558511, "field 'userContent'");
  }

  /**
   * Clears all five view references.
   */
  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.createTime = null;
    target.userContent = null;
  }
}
