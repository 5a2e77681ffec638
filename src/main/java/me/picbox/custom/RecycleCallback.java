/*
 * Frees a finished bitmap unless it is the activity's source image, which BlurTask reads again on
 * later edits.
 */
package me.picbox.custom;

import android.graphics.Bitmap;

class RecycleCallback implements BitmapCallback {
    final WallpaperCustomActivity activity;

    RecycleCallback(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != activity.image.getBitmap()) {
            bitmap.recycle();
            System.gc();
        }
    }
}
