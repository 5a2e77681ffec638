/*
 * Handles the reply to onLoadMore for a user's wallpapers. It advances page and clears loading;
 * for a non-empty result it appends the wallpapers through addWallpapers and redraws the list. The
 * untyped reply is written to JSON by Gson and read back as List<Wallpaper> through
 * WallpaperPageTypeToken. Both done overloads lead to handleNextPage.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.lang.reflect.Type;
import java.util.List;

import me.picbox.social.model.Wallpaper;

class WallpaperPageCallback implements FunctionCallback {
        final UserWallpaperListAdapter adapter;

        WallpaperPageCallback(UserWallpaperListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * page rises by one on every reply, including null or empty ones. An empty list changes
         * nothing, and only null sets setMode(HeaderFooterListAdapter.MODE_ERROR).
         */
        public void handleNextPage(List<Object> result, ParseException exception) {
            // Unboxes the Integer page, so it must not be null. Page 1 becomes 2, matching the
            // page + 1 that onLoadMore asked for.
            adapter.page = adapter.page + 1;
            adapter.loading = false;
            if (result != null && result.size() > 0) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                Type listType = new WallpaperPageTypeToken(this).getType();
                List<Wallpaper> wps = gson.fromJson(json, listType);
                adapter.addWallpapers(wps);
                adapter.notifyDataSetChanged();
            }
            if (result == null) {
                // A failed next page switches the whole list to the error view, and its retry
                // reloads from the first page.
                adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
            }
        }

        @Override
        public void done(Object param, ParseException exception) {
            handleNextPage((List<Object>) param, exception);
        }

        @Override
        public void done(Object param, Throwable throwable) {
            handleNextPage((List<Object>) param, (ParseException) throwable);
        }
    }
