/*
 * Turns wallpaper progress and result messages into UI updates for SetWallpaperActivity. A what-0
 * message carries an Integer percentage shown in progressTip. A what-1 message carries a String
 * shown as a long toast, after which the activity finishes. Errors from a wrong payload type or a
 * gone view are swallowed.
 */
package me.picbox.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import me.picbox.R;
import me.picbox.base.BaseApplication;

class ProgressHandler extends Handler {
    final SetWallpaperActivity activity;

    ProgressHandler(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    int progress = (Integer) msg.obj;
                    activity.progressTip.setVisibility(View.VISIBLE);
                    // Below 100 the tip shows the loading text with the percentage, so 42 shows as
                    // "42%"; at 100 or more it switches to the set-wallpaper text.
                    if (progress < 100) {
                        activity.progressTip.setText(activity.getString(R.string.loading_wallpaper, progress + "%"));
                    } else {
                        activity.progressTip.setText(activity.getString(R.string.set_wallpaper));
                    }
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    String msgStr = (String) msg.obj;
                    Toast.makeText(BaseApplication.getInstance(), msgStr, Toast.LENGTH_LONG)
                            .show();
                    activity.finish();
                } catch (Exception e) {
                }
                break;
        }
    }
}
