/*
 * After Favorite.deleteAll finishes, leaves selection mode and reloads the whole favorite list,
 * running the same steps whether or not an exception was reported.
 */
package me.picbox.social.adapter;

import com.parse.DeleteCallback;
import com.parse.ParseException;

class FavoriteDeleteCallback implements DeleteCallback {
    final UserFavoriteListAdapter adapter;

    FavoriteDeleteCallback(UserFavoriteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void done(ParseException e) {
        adapter.setSelectionMode(false);
        adapter.onRetry();
        adapter.notifyDataSetChanged();
    }
}
