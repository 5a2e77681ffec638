/*
 * Picasso target for the wallpaper activity: a loaded bitmap goes to the activity's executor as a
 * WallpaperSetRunnable, while a failed load shows an error toast and finishes the activity.
 */
package me.picbox.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import me.picbox.R;

class WallpaperTarget implements Target {
    final SetWallpaperActivity activity;

    WallpaperTarget(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    // bitmap loaded
    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        // Hands the bitmap to the executor because Picasso delivers this callback on the main
        // thread and setting the wallpaper is slow.
        activity.executor.execute(new WallpaperSetRunnable(this, bitmap));
    }

    // loading failed
    @Override
    public void onBitmapFailed(Drawable drawable) {
        try {
            Toast.makeText(activity, R.string.set_wallpaper_error, Toast.LENGTH_LONG).show();
            activity.finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }
}
