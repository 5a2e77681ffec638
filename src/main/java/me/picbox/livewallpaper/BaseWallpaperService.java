/*
 * Common wallpaper-service supertype that AnimationEngine takes in its constructor to bind its
 * engine.
 */
package me.picbox.livewallpaper;

import android.service.wallpaper.WallpaperService;

public abstract class BaseWallpaperService extends WallpaperService {
}
