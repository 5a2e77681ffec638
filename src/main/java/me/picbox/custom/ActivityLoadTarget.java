package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.a.av;
import com.squareup.a.bt;

class ActivityLoadTarget implements bt {
    final WallpaperCustomActivity activity;

    ActivityLoadTarget(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    /**
     * If restoreState throws, the exception is swallowed and both progress views stay visible.
     */
    @Override
    public void a(Bitmap bitmap, av from) {
        try {
            activity.image = new RotatableBitmap(bitmap, 0);
            activity.restoreState();
            activity.progress.setVisibility(8);
            activity.progressTip.setVisibility(8);
        } catch (Exception e) {
        }
    }

    @Override
    public void a(Drawable drawable) {
        try {
            // On failure, both progress indicators are hidden and the image is left unchanged.
            activity.progress.setVisibility(8);
            activity.progressTip.setVisibility(8);
        } catch (Exception e) {
        }
    }

    @Override
    public void b(Drawable drawable) {
        activity.progress.setVisibility(0);
    }
}
