/*
 * Copies the five views of a comment row into a FeedCommentListAdapter$FeedCommentViewHolder by
 * id, and clears them again. ButterKnife.bind calls bind, and unbind undoes it.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class FeedCommentListAdapter$FeedCommentViewHolder$$ViewBinder<T extends FeedCommentListAdapter$FeedCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is looked up as required. A layout without one of these ids fails at bind time,
    // with the quoted field name in the message. castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.user_content, "field 'userContent'");
    target.userContent = finder.castView(view, R.id.user_content, "field 'userContent'");
  }

  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.time = null;
    target.userContent = null;
  }
}
