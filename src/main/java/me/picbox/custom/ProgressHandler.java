/*
 * Handler that turns progress messages into the activity's progressTip text.
 */
package me.picbox.custom;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import me.picbox.R;

class ProgressHandler extends Handler {
    final WallpaperCustomActivity activity;

    ProgressHandler(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // Updates are skipped once the activity is finishing. Any exception, including one
            // from an obj that is not an Integer, is swallowed.
            if (!activity.isFinishing()) {
                int progress = (Integer) message.obj;
                // A positive value such as 42 is shown as "42%" through the uploading_value
                // string. A value of 0 or less hides the tip.
                if (progress > 0) {
                    activity.progressTip.setVisibility(View.VISIBLE);
                    activity.progressTip.setText(activity.getString(R.string.uploading_value, progress + "%"));
                } else {
                    activity.progressTip.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }
}
