/*
 * On click, starts the User login flow from the user info activity, with results going to a
 * UserInfoLoginListener that wraps this listener.
 */
package me.picbox.activity;

import android.view.View;

import me.picbox.social.model.User;

class LoginClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    LoginClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        User.login(activity, new UserInfoLoginListener(this));
    }
}
