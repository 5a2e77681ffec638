/*
 * Gives Gson the List<User> type when SearchMoreLoadCallback parses a further results page; the
 * callback is only stored.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.User;

class SearchUserPageTypeToken extends TypeToken<List<User>> {
    final SearchMoreLoadCallback callback;
    SearchUserPageTypeToken(SearchMoreLoadCallback callback) {
        this.callback = callback;
    }
}
