package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.a.av;
import com.squareup.a.aw;
import com.squareup.a.bt;

import me.picbox.base.BaseApplication;
import me.picbox.utils.DisplayUtils;

class WallpaperLoadTarget implements bt {
    final WallpaperCustomActivity activity;

    WallpaperLoadTarget(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    /**
     * Failures while saving are swallowed, so no error reaches the user.
     */
    @Override
    public void a(Bitmap bitmap, av from) {
        try {
            activity.saveBitmapAsync(bitmap, true);
        } catch (Exception e) {
        }
    }

    /**
     * On failure, a new request is started for the same sourceUri. It passes the serialized
     * graffiti, the screen width and the desired wallpaper height, with wallpaperTarget as the
     * receiver.
     */
    @Override
    public void a(Drawable drawable) {
        try {
            // Read before the request is built, so the current wallpaper size and the current
            // graffiti are used.
            int wallpaperDesiredMinimumHeight = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
            int screenWidth = DisplayUtils.getScreenWidth(activity);
            String serializeGraffiti = activity.serializeGraffiti();
            BaseApplication.getInstance().getPicasso().a(activity.sourceUri).a(activity.sourceUri).a(aw.HIGH).a(activity.picassoListener).b(serializeGraffiti).b(screenWidth, wallpaperDesiredMinimumHeight).g().a(activity.wallpaperTarget);
        } catch (Exception e) {
        }
    }

    @Override
    public void b(Drawable drawable) {
        activity.progress.setVisibility(0);
    }
}
