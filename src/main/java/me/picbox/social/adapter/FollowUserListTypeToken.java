/*
 * Subclass giving Gson the List<User> type for FollowLoadCallback's first-page parse; the callback
 * is only stored.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.User;

class FollowUserListTypeToken extends TypeToken<List<User>> {
    final FollowLoadCallback callback;

    FollowUserListTypeToken(FollowLoadCallback callback) {
        this.callback = callback;
    }
}
