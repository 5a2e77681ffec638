/*
 * Handles the first-page reply for a user's wallpapers from a Parse cloud function. It clears
 * loading, converts the untyped reply into a list of Wallpaper through a Gson JSON round trip,
 * replaces the adapter's list and picks the empty, normal or error mode. It writes the adapter's
 * page, loading and wallpapers fields directly. Both done overloads funnel into handleResult.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.lang.reflect.Type;
import java.util.List;

class WallpaperListCallback implements FunctionCallback {
        final UserWallpaperListAdapter adapter;

        WallpaperListCallback(UserWallpaperListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * The exception is not read, so only a null result counts as failure (setMode(HeaderFooterListAdapter.MODE_ERROR)). page
         * ends at 0 on failure and 1 on success.
         */
        public void handleResult(List<Object> result, ParseException exception) {
            adapter.page = 0;
            // Cleared before any branch, so a retry or next-page request can start whatever the
            // reply.
            adapter.loading = false;
            if (result != null) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                Type listType = new WallpaperListTypeToken(this).getType();
                // Replaces rather than appends, so pages appended earlier are dropped when the
                // first page is reloaded.
                adapter.wallpapers = gson.fromJson(json, listType);
                adapter.page = 1;
                if (adapter.wallpapers.isEmpty()) {
                    adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
                } else {
                    adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
                }
            }
            if (result == null) {
                adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
            }
        }

        @Override
        public void done(Object param, ParseException exception) {
            handleResult((List<Object>) param, exception);
        }

        @Override
        public void done(Object param, Throwable throwable) {
            handleResult((List<Object>) param, (ParseException) throwable);
        }
    }
