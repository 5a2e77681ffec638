/*
 * Captures List<User> so Gson can rebuild the first page of a wallpaper's users as typed objects.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.User;

class UserListFirstPageToken extends TypeToken<List<User>> {

    final UserListFirstPageCallback owner;

    UserListFirstPageToken(UserListFirstPageCallback owner) {

        this.owner = owner;
    }
}
