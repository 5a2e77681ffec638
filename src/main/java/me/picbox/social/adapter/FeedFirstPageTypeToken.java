/*
 * Captures the generic type List<Feed> so Gson can turn the first feed page into Feed objects.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Feed;

class FeedFirstPageTypeToken extends TypeToken<List<Feed>> {
    final FeedListFirstPageCallback owner;
    FeedFirstPageTypeToken(FeedListFirstPageCallback owner) {
        this.owner = owner;
    }
}
