/*
 * Login listener that UserMenuAdapter passes to User.login. It keeps the adapter and does nothing
 * when login completes.
 */
package me.picbox.profile;

import me.picbox.social.model.OnLoginInListener;

class LoginCallback
    implements OnLoginInListener {
  final UserMenuAdapter adapter;

  LoginCallback(UserMenuAdapter userMenuAdapter) {
    adapter = userMenuAdapter;
  }

  @Override
  public void onLogin() {
  }
}
