/*
 * A Gson TypeToken subclass for List<NewFansMsg>, so getType() keeps the element type; it also
 * holds the load-more callback.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.NewFansMsg;

class NewFansLoadMoreTypeToken extends TypeToken<List<NewFansMsg>> {
    final NewFansLoadMoreCallback callback;

    NewFansLoadMoreTypeToken(NewFansLoadMoreCallback callback) {
        this.callback = callback;
    }
}
