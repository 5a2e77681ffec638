/*
 * First-stage Picasso target. It uses the loaded bitmap only to read its size. It then reloads the
 * same image, scaled to a size chosen from the wallpaper's desired minimum height, into the
 * fragment's cropTarget with memory caching turned off. The failure and prepare callbacks do
 * nothing.
 */
package me.picbox.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import me.picbox.base.BaseApplication;

class CropLoadTarget implements Target {
    final CropFragment cropFragment;

    CropLoadTarget(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Desired minimum heights above 1920 give 2160x1920, heights from 960 to 1920 give
        // 1440x1280, and anything below 960 keeps 1080x960.
        int minTargetWidth = 1080;
        int minTargetHeight = 960;
        int minHeight = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
        if (minHeight > 1920) {
            minTargetWidth = 2160;
            minTargetHeight = 1920;
        }else if (minHeight >= 960) {
            minTargetHeight = 1280;
            minTargetWidth = 1440;
        }

        Uri uri = Uri.parse(cropFragment.imageUri);
        if(uri.getScheme() == null) {
            uri = Uri.parse("file://" + cropFragment.imageUri);
        }

        // Images wider than a 1.125 ratio are fitted by height, the rest by width, and 9999 leaves
        // the other side unbounded under centerInside. Example: a 4000x3000 image has ratio 1.33,
        // so with the default sizes the scale is min(9999/4000, 960/3000) = 0.32, giving 1280x960.
        float ratio = width / (float) height;
        if ( ratio > 1.125f) {
            Picasso.with(cropFragment.getContext()).load(uri).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).resize(9999, minTargetHeight).centerInside().into(cropFragment.cropTarget);
        } else {
            Picasso.with(cropFragment.getContext()).load(uri).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).resize(minTargetWidth, 9999).centerInside().into(cropFragment.cropTarget);
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }
}
