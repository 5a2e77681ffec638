/*
 * On click, closes the main activity's drawer and, 250 ms later through its handler, runs
 * OpenProfileRunnable to open the current user's profile.
 */
package me.picbox.activity;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    HeaderClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.handler.postDelayed(new OpenProfileRunnable(this), 250);
        mainActivity.drawer.closeDrawer();
    }
}
