package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Feed;

/**
 * Captures List<Feed> for Gson when parsing the first feed page.
 */
class FeedListTypeToken2 extends TypeToken<List<Feed>> {
    final FeedListFirstPageCallback owner;
    FeedListTypeToken2(FeedListFirstPageCallback owner) {
        this.owner = owner;
    }
}
