package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WpInfoFragment$$ViewBinder<T extends me.picbox.fragment.WpInfoFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558510, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, 2131558510, "field 'userAvatar'");
    view = finder.findRequiredView(source, 2131558513, "field 'userName'");
    target.userName = finder.castView(view, 2131558513, "field 'userName'");
    view = finder.findRequiredView(source, 2131558514, "field 'userSex'");
    target.userSex = finder.castView(view, 2131558514, "field 'userSex'");
    view = finder.findRequiredView(source, 2131558521, "field 'wallInfoCommentNum'");
    target.wallInfoCommentNum = finder.castView(view, 2131558521, "field 'wallInfoCommentNum'");
    view = finder.findRequiredView(source, 2131558723, "field 'wallInfoLikeNum'");
    target.wallInfoLikeNum = finder.castView(view, 2131558723, "field 'wallInfoLikeNum'");
    view = finder.findRequiredView(source, 2131558420, "field 'createTime'");
    target.createTime = finder.castView(view, 2131558420, "field 'createTime'");
    view = finder.findRequiredView(source, 2131558419, "field 'wallImageView'");
    target.wallImageView = finder.castView(view, 2131558419, "field 'wallImageView'");
    view = finder.findRequiredView(source, 2131558719, "field 'infoLayout'");
    target.infoLayout = view;
    view = finder.findRequiredView(source, 2131558718, "field 'userLayout'");
    target.userLayout = view;
    view = finder.findRequiredView(source, 2131558432, "field 'followBtn'");
    target.followBtn = finder.castView(view, 2131558432, "field 'followBtn'");
    view = finder.findRequiredView(source, 2131558722, "field 'likeBtn'");
    target.likeBtn = finder.castView(view, 2131558722, "field 'likeBtn'");
    view = finder.findRequiredView(source, 2131558474, "field 'wallInfoSetTo'");
    target.wallInfoSetTo = finder.castView(view, 2131558474, "field 'wallInfoSetTo'");
    view = finder.findRequiredView(source, 2131558429, "field 'favoriteBtn'");
    target.favoriteBtn = finder.castView(view, 2131558429, "field 'favoriteBtn'");
    view = finder.findRequiredView(source, 2131558427, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, 2131558427, "field 'downloadBtn'");
    view = finder.findRequiredView(source, 2131558426, "field 'diyBtn'");
    target.diyBtn = finder.castView(view, 2131558426, "field 'diyBtn'");
    view = finder.findRequiredView(source, 2131558469, "field 'progress'");
    target.progress = finder.castView(view, 2131558469, "field 'progress'");
    view = finder.findRequiredView(source, 2131558724, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, 2131558724, "field 'commentLayout'");
  }

  /**
   * Clears every bound field so the fragment keeps no references to the views after unbinding.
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
