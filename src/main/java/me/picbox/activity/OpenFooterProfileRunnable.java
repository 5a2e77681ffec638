/*
 * Opens UserInfoActivity from the footer listener's main activity, passing the current user as the
 * "user" extra. FooterClickListener posts it after closing the drawer.
 */
package me.picbox.activity;

import android.content.Intent;

import me.picbox.social.model.User;

class OpenFooterProfileRunnable implements Runnable {
    final FooterClickListener footerClickListener;

    OpenFooterProfileRunnable(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(footerClickListener.mainActivity, UserInfoActivity.class);
        intent.putExtra("user", User.getCurrentUser());
        footerClickListener.mainActivity.startActivity(intent);
    }
}
