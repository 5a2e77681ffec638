/*
 * Applies a loaded bitmap as the system wallpaper on the popup's worker thread. It then posts a
 * success or failure toast message to the popup's handler, which shows the text and dismisses the
 * popup. Success is also logged as an analytics event.
 */
package me.picbox.view;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import me.picbox.R;
import me.picbox.base.BaseApplication;

class WallpaperSetter implements Runnable {

    final BitmapTarget target;

    final Bitmap bitmap;

    WallpaperSetter(BitmapTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    public void run() {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(BaseApplication.getInstance());
            wallpaperManager.setBitmap(bitmap);
            target.popup.handler.sendMessage(target.popup.handler.obtainMessage(WallpaperPopup.MSG_TOAST, target.popup.activity.getString(R.string.set_wallpaper_success)));

            MobclickAgent.onEvent(target.popup.activity, "setwp");

        } catch (IOException e) {
            // Only IOException is caught; the failure text is resolved here and displayed by the
            // handler.
            target.popup.handler.sendMessage(target.popup.handler.obtainMessage(WallpaperPopup.MSG_TOAST, target.popup.activity.getString(R.string.set_wallpaper_failure)));
        }
    }

}
