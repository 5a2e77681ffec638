/*
 * Sets a loaded bitmap as the system wallpaper off the main thread, then sends a what-1 message
 * with a completion or error text to the activity's handler, which toasts it and finishes. Success
 * is also recorded as an analytics event.
 */
package me.picbox.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import me.picbox.R;
import me.picbox.base.BaseApplication;

class WallpaperSetRunnable implements Runnable {
    final WallpaperTarget target;
    final Bitmap bitmap;

    WallpaperSetRunnable(WallpaperTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            WallpaperManager.getInstance(BaseApplication.getInstance()).setBitmap(bitmap);
            target.activity.handler.sendMessage(target.activity.handler.obtainMessage(1, target.activity.getString(R.string.set_wallpaper_complete)));
            MobclickAgent.onEvent(target.activity, "setwp");
        } catch (IOException e) {
            target.activity.handler.sendMessage(target.activity.handler.obtainMessage(1, target.activity.getString(R.string.set_wallpaper_error)));
        }
    }
}
