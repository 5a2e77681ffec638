package me.picbox.fragment;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

import me.picbox.AppConfig;

/**
 * Result of saving a raise of the wallpaper; the count on screen has already gone up.
 */
class WpInfoSaveCallback implements SaveCallback {
    final WpInfoFragment fragment;

    WpInfoSaveCallback(WpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseException e) {
        if (e != null && AppConfig.DebugFlags) {
            Log.e("wallpaper", e.getMessage(), e);
        }
    }
}
