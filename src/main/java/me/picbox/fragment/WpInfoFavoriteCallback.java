package me.picbox.fragment;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

import me.picbox.AppConfig;

/**
 * Result of saving a Favorite: the wallpaper is marked, or the button is turned off again.
 */
class WpInfoFavoriteCallback implements SaveCallback {
    final WpInfoFragment fragment;

    WpInfoFavoriteCallback(WpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            fragment.wallpaper.isFavorite = true;
        } else {
            if (AppConfig.DebugFlags) {
                Log.e("wallpaper", e.getMessage(), e);
            }
            fragment.favoriteBtn.setSelected(false);
        }
    }
}
