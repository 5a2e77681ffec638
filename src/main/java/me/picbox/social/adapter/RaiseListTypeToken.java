/*
 * A Gson TypeToken for List<RaiseMsg>, so getType() keeps the element type; it holds its creating
 * callback.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.RaiseMsg;

class RaiseListTypeToken extends TypeToken<List<RaiseMsg>> {
    final RaiseListCallback callback;

    RaiseListTypeToken(RaiseListCallback callback) {
        this.callback = callback;
    }
}
