/*
 * Binds the five views of a raise message row into a MsgRaiseListAdapter$MsgRaiseViewHolder and
 * releases them again. bind looks up each view by id in the row and casts it to the type of the
 * holder field. unbind sets every field back to null, so the holder has to be bound again before
 * its fields are read.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import me.picbox.R;

public class MsgRaiseListAdapter$MsgRaiseViewHolder$$ViewBinder<T extends MsgRaiseListAdapter$MsgRaiseViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // If the id is missing from the row, or the view has the wrong type, the lookup fails with an
    // error that names the quoted field.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.feed_image_view, "field 'feedImageView'");
    target.feedImageView = finder.castView(view, R.id.feed_image_view, "field 'feedImageView'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
  }

  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.createTime = null;
    target.feedImageView = null;
    target.userSex = null;
  }
}
