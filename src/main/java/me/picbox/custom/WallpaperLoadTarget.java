/*
 * Picasso target for the final wallpaper render. A loaded bitmap goes to saveBitmapAsync. A failed
 * load is retried by requesting sourceUri again through a CustomTransformation built from the
 * serialized graffiti, sized to the screen width and the wallpaper's desired minimum height.
 */
package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import me.picbox.base.BaseApplication;
import me.picbox.utils.DisplayUtils;

class WallpaperLoadTarget implements Target {
    final WallpaperCustomActivity activity;

    WallpaperLoadTarget(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            activity.saveBitmapAsync(bitmap, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        // Errors while building the retry are swallowed, which leaves the spinner as it was.
        try {
            int wallpaperDesiredMinimumHeight = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
            int screenWidth = DisplayUtils.getScreenWidth(activity);
            String serializeGraffiti = activity.serializeGraffiti();
            // picassoListener is registered for this URI before the load starts, so the downloader
            // reports the retry's progress.
            BaseApplication.getInstance().getDownloader().setProgressCallback(activity.sourceUri.toString(), activity.picassoListener);
            // centerInside fits the image within screen width by wallpaper height without
            // cropping. The tag lets all requests for this URI be paused or cancelled together,
            // and the result goes to activity.wallpaperTarget.
            BaseApplication.getInstance().getPicasso().load(activity.sourceUri).tag(activity.sourceUri).priority(Picasso.Priority.HIGH).transform(new CustomTransformation(serializeGraffiti)).resize(screenWidth, wallpaperDesiredMinimumHeight).centerInside().into(activity.wallpaperTarget);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        activity.progress.setVisibility(View.VISIBLE);
    }
}
