/*
 * Gson TypeToken for List<Comment>, which lets CommentPageCallback parse its JSON into typed
 * comments. The callback field is only stored.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.Comment;

class CommentPageTypeToken extends TypeToken<List<Comment>> {
        final CommentPageCallback callback;
        CommentPageTypeToken(CommentPageCallback callback) {
            super();
            this.callback = callback;
        }
    }
