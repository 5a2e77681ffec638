package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Comment;

/**
 * Subclassed so that getType() yields List<Comment> for Gson, which then builds Comment objects
 * instead of maps. Made for either comment callback; the other field stays null.
 */
class CommentListTypeToken extends TypeToken<List<Comment>> {
    final CommentsLoadCallback callback;
    final CommentListCallback listCallback;

    CommentListTypeToken(CommentsLoadCallback callback) {
        this.callback = callback;
        this.listCallback = null;
    }

    CommentListTypeToken(CommentListCallback commentListCallback) {
        this.callback = null;
        this.listCallback = commentListCallback;
    }
}
