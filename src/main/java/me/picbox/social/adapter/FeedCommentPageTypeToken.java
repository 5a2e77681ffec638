/*
 * Captures the generic type List<Comment> so Gson can rebuild a page of comments as typed Comment
 * objects.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Comment;

class FeedCommentPageTypeToken extends TypeToken<List<Comment>> {
    final FeedCommentPageCallback owner;
    FeedCommentPageTypeToken(FeedCommentPageCallback owner) {
        this.owner = owner;
    }
}
