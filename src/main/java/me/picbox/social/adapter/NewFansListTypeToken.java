/*
 * A Gson TypeToken subclass for List<NewFansMsg>, so getType() keeps the element type; it holds
 * its creating callback.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.NewFansMsg;

class NewFansListTypeToken extends TypeToken<List<NewFansMsg>> {
    final NewFansListCallback callback;

    NewFansListTypeToken(NewFansListCallback callback) {
        this.callback = callback;
    }
}
