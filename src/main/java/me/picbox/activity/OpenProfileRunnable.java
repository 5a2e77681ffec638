/*
 * Opens UserInfoActivity from the header listener's main activity, passing the current user as the
 * "user" extra. HeaderClickListener posts it after closing the drawer.
 */
package me.picbox.activity;

import android.content.Intent;

import me.picbox.social.model.User;

class OpenProfileRunnable implements Runnable {
    final HeaderClickListener headerClickListener;

    OpenProfileRunnable(HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(headerClickListener.mainActivity, UserInfoActivity.class);
        intent.putExtra("user", User.getCurrentUser());
        headerClickListener.mainActivity.startActivity(intent);
    }
}
