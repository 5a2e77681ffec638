/*
 * Opens a wallpaper by creating and showing a WallpaperPopup. The shorter overloads default finish
 * to false and the source label to null, and all of them end in the four-argument version.
 */
package me.picbox.utils;

import android.app.Activity;

import com.squareup.picasso.Target;

import me.picbox.social.model.Wallpaper;
import me.picbox.view.WallpaperPopup;

public class WallpaperOpener {

    private static boolean initialized = false;

    private static Target bus = null;

    public static void openWallpaper(Activity activity,Wallpaper wallpaper){
        openWallpaper(activity, wallpaper, false);
    }

    public static void openWallpaper(Activity activity,Wallpaper wallpaper,boolean finish){
        openWallpaper(activity,wallpaper,null,finish);
    }

    public static void openWallpaper(Activity activity,Wallpaper wallpaper,String from,boolean finish){
        WallpaperPopup.create(activity,wallpaper,from,finish).showPopup();
    }
}
