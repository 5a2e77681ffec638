package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Comment;

/**
 * Subclassed so that getType() yields List<Comment> for Gson.
 */
class CommentListTypeToken extends TypeToken<List<Comment>> {
    final CommentsLoadCallback callback;

    CommentListTypeToken(CommentsLoadCallback callback) {
        this.callback = callback;
    }
}
