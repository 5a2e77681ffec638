/*
 * Handles the first page from the userFavoriteList cloud function: converts it to Favorite
 * objects, replaces the adapter's list and picks its empty, content or error mode.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class FavoriteLoadCallback implements FunctionCallback<List<Object>> {
    final UserFavoriteListAdapter adapter;

    FavoriteLoadCallback(UserFavoriteListAdapter adapter) {
        this.adapter = adapter;
    }

    public void handleFavorites(List<Object> objects, ParseException e) {
        // Resetting page and loading first means a failed call leaves page 0 and lets the next
        // load start.
        adapter.page = 0;
        adapter.loading = false;
        if (objects != null) {
            Gson gson = new Gson();
            // The JSON round-trip turns the untyped result into Favorite objects.
            String favoritesString = gson.toJson(objects);
            adapter.favorites = gson.fromJson(favoritesString, new FavoriteListTypeToken(this).getType());
            adapter.page = 1;
            // 2: empty, 0: content
            if (adapter.favorites.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }
        // Only a null result selects error mode.
        if (objects == null) {
            // 3: error
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
    }

    @Override
    public void done(List<Object> objects, ParseException e) {
        handleFavorites(objects, e);
    }
}
