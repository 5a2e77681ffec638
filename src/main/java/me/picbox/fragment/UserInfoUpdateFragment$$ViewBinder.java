/*
 * Looks up the views of a user-info editing screen in a source view, stores them into the target
 * fragment's fields, and clears those fields again on unbind. Each lookup uses findRequiredView,
 * so a missing id stops binding with an error instead of leaving a null field. unbind sets every
 * bound field to null so the fragment keeps no reference to views of a layout it has discarded.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import me.picbox.R;

public class UserInfoUpdateFragment$$ViewBinder<T extends UserInfoUpdateFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The three row containers are stored as plain View, so they skip castView; the typed widgets
    // below are narrowed to their declared field types.
    view = finder.findRequiredView(source, R.id.update_user_avatar, "field 'updateUserAvatar'");
    target.updateUserAvatar = view;
    view = finder.findRequiredView(source, R.id.update_user_name, "field 'updateUserName'");
    target.updateUserName = view;
    view = finder.findRequiredView(source, R.id.update_user_sex, "field 'updateUserSex'");
    target.updateUserSex = view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'updateUserAvatarImageView'");
    target.updateUserAvatarImageView = finder.castView(view, R.id.user_avatar, "field 'updateUserAvatarImageView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'updateUserNameTextView'");
    target.updateUserNameTextView = finder.castView(view, R.id.user_name, "field 'updateUserNameTextView'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'updateUserSexTextView'");
    target.updateUserSexTextView = finder.castView(view, R.id.user_sex, "field 'updateUserSexTextView'");
    view = finder.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn'");
    target.loginOutBtn = finder.castView(view, R.id.login_out_btn, "field 'loginOutBtn'");
  }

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
