/*
 * Picasso target that receives the main editing image for WallpaperCustomActivity. On success it
 * wraps the bitmap with rotation 0 in a RotatableBitmap, stores it in activity.image, restores the
 * editor state and hides both progress views. On failure it only hides them.
 */
package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ActivityLoadTarget implements Target {
    final WallpaperCustomActivity activity;

    ActivityLoadTarget(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Exceptions are swallowed, so if restoreState throws, the progress views stay visible.
        try {
            activity.image = new RotatableBitmap(bitmap, 0);
            activity.restoreState();
            activity.progress.setVisibility(View.GONE);
            activity.progressTip.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        try {
            activity.progress.setVisibility(View.GONE);
            activity.progressTip.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        // Only the spinner is shown here, while progressTip is shown or hidden by progress
        // messages.
        activity.progress.setVisibility(View.VISIBLE);
    }
}
