package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Comment;

/**
 * Captures the List<Comment> type for Gson; owner ties it to its page callback.
 */
class CommentListTypeToken3 extends TypeToken<List<Comment>> {
    final FeedCommentPageCallback owner;
    CommentListTypeToken3(FeedCommentPageCallback owner) {
        this.owner = owner;
    }
}
