/*
 * Picasso callback for a WallpaperPopup: a loaded bitmap goes to the popup's single-thread
 * executor as a WallpaperSetter, and a failed load dismisses the popup and shows a failure toast.
 */
package me.picbox.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import me.picbox.R;

class BitmapTarget implements com.squareup.picasso.Target {

    final WallpaperPopup popup;

    BitmapTarget(WallpaperPopup popup) {
        this.popup = popup;
    }

    public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        // A popup already dismissed gets no wallpaper change.
        if (popup.isShowing()) {
            popup.executor.execute(new WallpaperSetter(this, bitmap));
        }
    }

    public void onBitmapFailed(Drawable drawable) {
        try {
            popup.dismiss();
            Toast.makeText(popup.activity, R.string.set_wallpaper_failure, Toast.LENGTH_LONG).show();
        } catch (Exception e){}
    }

    public void onPrepareLoad(Drawable drawable) {}

}
