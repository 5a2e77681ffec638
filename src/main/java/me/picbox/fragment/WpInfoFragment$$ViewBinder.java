/*
 * Wires the wallpaper detail screen's views into a WpInfoFragment's fields and releases them
 * again. bind looks up each view by its resource id inside source and stores it in the matching
 * target field. unbind sets the same seventeen fields back to null, so the fragment stops
 * referencing views of a layout it no longer shows. Any field added to bind must also be cleared
 * in unbind.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import me.picbox.R;

public class WpInfoFragment$$ViewBinder<T extends me.picbox.fragment.WpInfoFragment> implements ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a missing id makes binding fail instead of
   * leaving a null field. The quoted field description is only used in that failure message.
   * castView converts the found view to the declared type of the target field, such as
   * TextSwitcher or FollowBtn.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.wall_info_comment_num, "field 'wallInfoCommentNum'");
    target.wallInfoCommentNum = finder.castView(view, R.id.wall_info_comment_num, "field 'wallInfoCommentNum'");
    view = finder.findRequiredView(source, R.id.wall_info_like_num, "field 'wallInfoLikeNum'");
    target.wallInfoLikeNum = finder.castView(view, R.id.wall_info_like_num, "field 'wallInfoLikeNum'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.wallpaper_image_view, "field 'wallImageView'");
    target.wallImageView = finder.castView(view, R.id.wallpaper_image_view, "field 'wallImageView'");
    // infoLayout and userLayout are declared as plain View, so the found view is assigned directly
    // with no cast.
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.infoLayout = view;
    view = finder.findRequiredView(source, R.id.user_layout, "field 'userLayout'");
    target.userLayout = view;
    view = finder.findRequiredView(source, R.id.wall_follow_btn, "field 'followBtn'");
    target.followBtn = finder.castView(view, R.id.wall_follow_btn, "field 'followBtn'");
    view = finder.findRequiredView(source, R.id.like_btn, "field 'likeBtn'");
    target.likeBtn = finder.castView(view, R.id.like_btn, "field 'likeBtn'");
    view = finder.findRequiredView(source, R.id.setToButton, "field 'wallInfoSetTo'");
    target.wallInfoSetTo = finder.castView(view, R.id.setToButton, "field 'wallInfoSetTo'");
    view = finder.findRequiredView(source, R.id.favoriteBtn, "field 'favoriteBtn'");
    target.favoriteBtn = finder.castView(view, R.id.favoriteBtn, "field 'favoriteBtn'");
    view = finder.findRequiredView(source, R.id.downloadBtn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.downloadBtn, "field 'downloadBtn'");
    view = finder.findRequiredView(source, R.id.diyBtn, "field 'diyBtn'");
    target.diyBtn = finder.castView(view, R.id.diyBtn, "field 'diyBtn'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
  }

  /**
   * Clears every field that bind set. After this call the fragment's view fields are null until
   * bind runs again on a new layout.
   */
  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.wallInfoCommentNum = null;
    target.wallInfoLikeNum = null;
    target.createTime = null;
    target.wallImageView = null;
    target.infoLayout = null;
    target.userLayout = null;
    target.followBtn = null;
    target.likeBtn = null;
    target.wallInfoSetTo = null;
    target.favoriteBtn = null;
    target.downloadBtn = null;
    target.diyBtn = null;
    target.progress = null;
    target.commentLayout = null;
  }
}
