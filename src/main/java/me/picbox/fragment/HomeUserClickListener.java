/*
 * Opens the user info screen on click, passing the user object under the extra key "user" and
 * starting it from the fragment's context.
 */
package me.picbox.fragment;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.User;

class HomeUserClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final User user;

    HomeUserClickListener(HomeFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intentUser = new Intent(fragment.context, UserInfoActivity.class);
        intentUser.putExtra("user", user);
        fragment.context.startActivity(intentUser);
    }
}
