/*
 * Picasso target that hands a loaded bitmap to saveBitmapAsync with the flag true, and shows or
 * hides the activity spinner around the load.
 */
package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class CropLoadTarget implements Target {
    final WallpaperCustomActivity activity;

    CropLoadTarget(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            // Exceptions from saving are swallowed, so the callback never throws.
            activity.saveBitmapAsync(bitmap, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        // On failure only the spinner is hidden; nothing is saved or retried.
        try {
            activity.progress.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        try {
            activity.progress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
