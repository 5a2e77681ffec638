/*
 * Copies the views of one feed list row into the matching fields of the view holder, and clears
 * them again. bind looks up each resource id inside source, casts the result to the field's
 * declared type and stores it. unbind sets the same twenty-one fields back to null. The holder's
 * constructor calls ButterKnife.bind, which runs bind, so the fields are filled before that
 * constructor reads them.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import me.picbox.R;

public class FeedlistAdapter$FeedListViewHolder$$ViewBinder<T extends FeedlistAdapter$FeedListViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The string given to castView names the target field, so a view whose type does not match the
    // field produces an error that points at that field.
    view = finder.findOptionalView(source, R.id.user_avatar, null);
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findOptionalView(source, R.id.user_name, null);
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findOptionalView(source, R.id.user_sex, null);
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findOptionalView(source, R.id.create_time, null);
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findOptionalView(source, R.id.wall_follow_btn, null);
    target.followBtn = finder.castView(view, R.id.wall_follow_btn, "field 'followBtn'");
    view = finder.findOptionalView(source, R.id.stateContent, null);
    target.stateContent = finder.castView(view, R.id.stateContent, "field 'stateContent'");
    view = finder.findOptionalView(source, R.id.stateImage, null);
    target.stateImage = finder.castView(view, R.id.stateImage, "field 'stateImage'");
    view = finder.findOptionalView(source, R.id.detailBtn, null);
    target.detailBtn = finder.castView(view, R.id.detailBtn, "field 'detailBtn'");
    view = finder.findOptionalView(source, R.id.favoriteBtn, null);
    target.favoriteBtn = finder.castView(view, R.id.favoriteBtn, "field 'favoriteBtn'");
    view = finder.findOptionalView(source, R.id.commendBtn, null);
    target.commendBtn = finder.castView(view, R.id.commendBtn, "field 'commendBtn'");
    view = finder.findOptionalView(source, R.id.shareBtn, null);
    target.shareBtn = finder.castView(view, R.id.shareBtn, "field 'shareBtn'");
    view = finder.findOptionalView(source, R.id.deleteBtn, null);
    target.deleteBtn = finder.castView(view, R.id.deleteBtn, "field 'deleteBtn'");
    view = finder.findOptionalView(source, R.id.stateLikeView, null);
    // stateLikeView is declared as a plain View, so no cast is needed and the found view, or null,
    // is stored directly; line at the end is handled the same way.
    target.stateLikeView = view;
    view = finder.findOptionalView(source, R.id.stateLikeImageView, null);
    target.stateLikeImageView = finder.castView(view, R.id.stateLikeImageView, "field 'stateLikeImageView'");
    view = finder.findOptionalView(source, R.id.stateCenter, null);
    target.stateCenter = finder.castView(view, R.id.stateCenter, "field 'stateCenter'");
    view = finder.findOptionalView(source, R.id.feedPics, null);
    target.feedPics = finder.castView(view, R.id.feedPics, "field 'feedPics'");
    view = finder.findOptionalView(source, R.id.toolsLayout, null);
    target.toolsLayout = finder.castView(view, R.id.toolsLayout, "field 'toolsLayout'");
    view = finder.findOptionalView(source, R.id.stateCheckView, null);
    target.stateCheckView = finder.castView(view, R.id.stateCheckView, "field 'stateCheckView'");
    view = finder.findOptionalView(source, R.id.stateCheckImageView, null);
    target.stateCheckImageView = finder.castView(view, R.id.stateCheckImageView, "field 'stateCheckImageView'");
    view = finder.findOptionalView(source, R.id.stateCheckTitle, null);
    target.stateCheckTitle = finder.castView(view, R.id.stateCheckTitle, "field 'stateCheckTitle'");
    view = finder.findOptionalView(source, R.id.line, null);
    target.line = view;
  }

  /**
   * Clears each field that bind filled, in the same order, so the holder stops referencing the
   * row's views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.createTime = null;
    target.followBtn = null;
    target.stateContent = null;
    target.stateImage = null;
    target.detailBtn = null;
    target.favoriteBtn = null;
    target.commendBtn = null;
    target.shareBtn = null;
    target.deleteBtn = null;
    target.stateLikeView = null;
    target.stateLikeImageView = null;
    target.stateCenter = null;
    target.feedPics = null;
    target.toolsLayout = null;
    target.stateCheckView = null;
    target.stateCheckImageView = null;
    target.stateCheckTitle = null;
    target.line = null;
  }
}
