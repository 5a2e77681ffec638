/*
 * Gives Gson the List<User> type for SearchLoadCallback's first-page parse; its callback field is
 * only stored.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.User;

class SearchUserTypeToken extends TypeToken<List<User>> {
    final SearchLoadCallback callback;

    SearchUserTypeToken(SearchLoadCallback callback) {
        this.callback = callback;
    }
}
