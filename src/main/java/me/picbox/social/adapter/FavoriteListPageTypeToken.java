/*
 * Subclass whose getType() yields List<Favorite>, letting FavoriteMoreLoadCallback have Gson build
 * Favorite objects; the callback field is only stored.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Favorite;

class FavoriteListPageTypeToken extends TypeToken<List<Favorite>> {
    final FavoriteMoreLoadCallback callback;

    FavoriteListPageTypeToken(FavoriteMoreLoadCallback callback) {
        this.callback = callback;
    }
}
