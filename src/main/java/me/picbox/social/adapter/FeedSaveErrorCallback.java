/*
 * Logs the exception from a background save when the save failed and debug flags are on; in every
 * other case it does nothing.
 */
package me.picbox.social.adapter;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

import me.picbox.AppConfig;

class FeedSaveErrorCallback implements SaveCallback {
        final FeedlistAdapter adapter;

        FeedSaveErrorCallback(FeedlistAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void done(ParseException e) {
            if(e != null && AppConfig.DebugFlags) Log.e("wallpaper++", e.getMessage(), e);
        }
    }
