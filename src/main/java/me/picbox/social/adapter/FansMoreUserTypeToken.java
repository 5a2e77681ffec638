/*
 * TypeToken subclass whose generic type, List<User>, tells Gson what to build; owner only holds
 * the creating callback.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.User;

class FansMoreUserTypeToken extends TypeToken<List<User>> {

    final FansMoreLoadCallback owner;

    FansMoreUserTypeToken(FansMoreLoadCallback callback) {
        owner = callback;
    }
}
