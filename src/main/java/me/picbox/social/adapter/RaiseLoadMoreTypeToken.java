/*
 * A Gson TypeToken for List<RaiseMsg>, so getType() keeps the element type; it also holds the
 * load-more callback.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.RaiseMsg;

class RaiseLoadMoreTypeToken extends TypeToken<List<RaiseMsg>> {
    final RaiseLoadMoreCallback callback;

    RaiseLoadMoreTypeToken(RaiseLoadMoreCallback callback) {
        this.callback = callback;
    }
}
