/*
 * Bridges ProgressCallback to SetWallpaperActivity's handler, wrapping each value in a what-0
 * message that ProgressHandler displays.
 */
package me.picbox.activity;

import me.picbox.utils.ProgressCallback;

class ProgressListener implements ProgressCallback {
    final SetWallpaperActivity activity;

    ProgressListener(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    // forwards the loading progress to the handler
    @Override
    public void onProgress(int progress) {
        activity.handler.sendMessage(activity.handler.obtainMessage(0, progress));
    }
}
