/*
 * Gson TypeToken for List<Wallpaper>, giving WallpaperListCallback the type it parses the
 * first-page reply into. The callback is only stored.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Wallpaper;

class WallpaperListTypeToken extends TypeToken<List<Wallpaper>> {
        final WallpaperListCallback callback;

        WallpaperListTypeToken(WallpaperListCallback callback) {
            super();
            this.callback = callback;
        }
    }
