/*
 * TypeToken subclass giving Gson the type List<User>; owner only holds the FansLoadCallback that
 * created it.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.User;

class FansUserTypeToken extends TypeToken<List<User>> {

    final FansLoadCallback owner;

    FansUserTypeToken(FansLoadCallback callback) {
        owner = callback;
    }
}
