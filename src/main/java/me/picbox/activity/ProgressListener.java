package me.picbox.activity;

import com.squareup.a.bm;

class ProgressListener implements bm {
    final SetWallpaperActivity activity;

    ProgressListener(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    // forwards the loading progress to the handler
    @Override
    public void a(int progress) {
        // Boxed as an Integer in msg.obj, which ProgressHandler casts back under message 0.
        activity.handler.sendMessage(activity.handler.obtainMessage(0, progress));
    }
}
