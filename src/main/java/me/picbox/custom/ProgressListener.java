/*
 * Forwards progress callbacks from whatever thread reports them to the activity's uiHandler, as a
 * message with what 0 and the percentage boxed as an Integer in obj.
 */
package me.picbox.custom;

import me.picbox.utils.ProgressCallback;

class ProgressListener implements ProgressCallback {
    final WallpaperCustomActivity activity;

    ProgressListener(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void onProgress(int progress) {
        activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(0, Integer.valueOf(progress)));
    }
}
