package me.picbox.custom;

import com.squareup.a.bm;

class ProgressListener implements bm {
    final WallpaperCustomActivity activity;

    ProgressListener(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void a(int i) {
        // Boxed as an Integer to match the cast in ProgressHandler.
        activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(0, Integer.valueOf(i)));
    }
}
