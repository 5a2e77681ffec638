package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserInfoUpdateFragment$$ViewBinder<T extends UserInfoUpdateFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted field name
    // goes into that error.
    view = finder.findRequiredView(source, 2131558502, "field 'updateUserAvatar'");
    target.updateUserAvatar = view;
    view = finder.findRequiredView(source, 2131558504, "field 'updateUserName'");
    target.updateUserName = view;
    view = finder.findRequiredView(source, 2131558506, "field 'updateUserSex'");
    target.updateUserSex = view;
    view = finder.findRequiredView(source, 2131558510, "field 'updateUserAvatarImageView'");
    // castView converts to the field's type, so a view of another type fails here rather than at
    // first use.
    target.updateUserAvatarImageView = finder.castView(view, 2131558510, "field 'updateUserAvatarImageView'");
    view = finder.findRequiredView(source, 2131558513, "field 'updateUserNameTextView'");
    target.updateUserNameTextView = finder.castView(view, 2131558513, "field 'updateUserNameTextView'");
    view = finder.findRequiredView(source, 2131558514, "field 'updateUserSexTextView'");
    target.updateUserSexTextView = finder.castView(view, 2131558514, "field 'updateUserSexTextView'");
    view = finder.findRequiredView(source, 2131558717, "field 'loginOutBtn'");
    target.loginOutBtn = finder.castView(view, 2131558717, "field 'loginOutBtn'");
  }

  /**
   * Clears every bound field so the fragment keeps no references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.updateUserAvatar = null;
    target.updateUserName = null;
    target.updateUserSex = null;
    target.updateUserAvatarImageView = null;
    target.updateUserNameTextView = null;
    target.updateUserSexTextView = null;
    target.loginOutBtn = null;
  }
}
