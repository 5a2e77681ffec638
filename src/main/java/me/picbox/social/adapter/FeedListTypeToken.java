/*
 * Fixes List<Feed> as a generic supertype, so getType() lets Gson parse a FeedPageCallback page
 * into Feed objects.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Feed;

class FeedListTypeToken extends TypeToken<List<Feed>> {
    final FeedPageCallback callback;

    FeedListTypeToken(FeedPageCallback callback) {
        this.callback = callback;
    }
}
