/*
 * Captures List<User> for Gson when a further page of users is turned into typed objects.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.User;

class UserListNextPageToken extends TypeToken<List<User>> {

    final UserListNextPageCallback owner;

    UserListNextPageToken(UserListNextPageCallback owner) {

        this.owner = owner;
    }
}
