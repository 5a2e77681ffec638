package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds rows by view id. Every lookup is optional because the two row layouts hold different
 * views; a field stays null when its view is absent.
 */
public class FeedlistAdapter$FeedListViewHolder$$ViewBinder<T extends FeedlistAdapter$FeedListViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131558510, null);
    target.userAvatar = finder.castView(view, 2131558510, "field 'userAvatar'");
    view = finder.findOptionalView(source, 2131558513, null);
    target.userName = finder.castView(view, 2131558513, "field 'userName'");
    view = finder.findOptionalView(source, 2131558514, null);
    target.userSex = finder.castView(view, 2131558514, "field 'userSex'");
    view = finder.findOptionalView(source, 2131558420, null);
    target.createTime = finder.castView(view, 2131558420, "field 'createTime'");
    view = finder.findOptionalView(source, 2131558432, null);
    target.followBtn = finder.castView(view, 2131558432, "field 'followBtn'");
    view = finder.findOptionalView(source, 2131558489, null);
    target.stateContent = finder.castView(view, 2131558489, "field 'stateContent'");
    view = finder.findOptionalView(source, 2131558490, null);
    target.stateImage = finder.castView(view, 2131558490, "field 'stateImage'");
    view = finder.findOptionalView(source, 2131558422, null);
    target.detailBtn = finder.castView(view, 2131558422, "field 'detailBtn'");
    view = finder.findOptionalView(source, 2131558429, null);
    target.favoriteBtn = finder.castView(view, 2131558429, "field 'favoriteBtn'");
    view = finder.findOptionalView(source, 2131558417, null);
    target.commendBtn = finder.castView(view, 2131558417, "field 'commendBtn'");
    view = finder.findOptionalView(source, 2131558475, null);
    target.shareBtn = finder.castView(view, 2131558475, "field 'shareBtn'");
    view = finder.findOptionalView(source, 2131558421, null);
    target.deleteBtn = finder.castView(view, 2131558421, "field 'deleteBtn'");
    view = finder.findOptionalView(source, 2131558492, null);
    // Kept as a plain View, so no cast or type check is needed.
    target.stateLikeView = view;
    view = finder.findOptionalView(source, 2131558491, null);
    target.stateLikeImageView = finder.castView(view, 2131558491, "field 'stateLikeImageView'");
    view = finder.findOptionalView(source, 2131558485, null);
    target.stateCenter = finder.castView(view, 2131558485, "field 'stateCenter'");
    view = finder.findOptionalView(source, 2131558735, null);
    target.feedPics = finder.castView(view, 2131558735, "field 'feedPics'");
    view = finder.findOptionalView(source, 2131558733, null);
    target.toolsLayout = finder.castView(view, 2131558733, "field 'toolsLayout'");
    view = finder.findOptionalView(source, 2131558488, null);
    target.stateCheckView = finder.castView(view, 2131558488, "field 'stateCheckView'");
    view = finder.findOptionalView(source, 2131558486, null);
    target.stateCheckImageView = finder.castView(view, 2131558486, "field 'stateCheckImageView'");
    view = finder.findOptionalView(source, 2131558487, null);
    target.stateCheckTitle = finder.castView(view, 2131558487, "field 'stateCheckTitle'");
    view = finder.findOptionalView(source, 2131558736, null);
    // Like stateLikeView, this is a plain View used only for visibility changes.
    target.line = view;
  }

  /**
   * Clears every bound view so the holder keeps no reference to the row after unbinding.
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
