/*
 * On click, closes the main activity's drawer and, 250 ms later through its handler, runs
 * OpenFooterProfileRunnable to open the current user's profile.
 */
package me.picbox.activity;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    FooterClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.handler.postDelayed(new OpenFooterProfileRunnable(this), 250);
        mainActivity.drawer.closeDrawer();
    }
}
