/*
 * A Gson TypeToken for List<User>, so getType() keeps the element type; it holds a
 * FriendLoadMoreCallback reference.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.User;

class UserListTypeToken extends TypeToken<List<User>> {
    final FriendLoadMoreCallback callback;

    UserListTypeToken(FriendLoadMoreCallback callback) {
        this.callback = callback;
    }
}
