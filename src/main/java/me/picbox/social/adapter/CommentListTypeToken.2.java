package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Comment;

/**
 * Subclassing TypeToken keeps List<Comment> at runtime, so Gson builds Comment objects instead of
 * maps.
 */
class CommentListTypeToken extends TypeToken<List<Comment>> {
        final CommentListCallback callback;
        CommentListTypeToken(CommentListCallback commentListCallback) {
            super();
            callback = commentListCallback;
        }
    }
