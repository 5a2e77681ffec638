/*
 * Click listener that finishes the given wallpaper activity when the view it is attached to is
 * clicked.
 */
package me.picbox.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SetWallpaperActivity activity;

    CloseClickListener(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
