package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.a.av;
import com.squareup.a.bt;

/**
 * Saves exactly like WallpaperLoadTarget on success. Failure hides only progress and leaves
 * progressTip as is.
 */
class CropLoadTarget implements bt {
    final WallpaperCustomActivity activity;

    CropLoadTarget(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void a(Bitmap bitmap, av from) {
        try {
            activity.saveBitmapAsync(bitmap, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void a(Drawable drawable) {
        try {
            activity.progress.setVisibility(8);
        } catch (Exception e) {
        }
    }

    @Override
    public void b(Drawable drawable) {
        try {
            activity.progress.setVisibility(0);
        } catch (Exception e) {
        }
    }
}
